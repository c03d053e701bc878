package standin.backend;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The backend stand-in's device area: the catalogue of models the app can add, and each account's
 * bound devices (BindDeviceInfo's fields). A change to a bound device's state is published to the
 * AWS IoT stand-in on the device's topic, as the server does: {"type":n,"data":…}.
 */
public class Devices {
    /** Topic the app subscribes to for a device's pushes (DevicePresenter). */
    public static final String TOPIC = "melderel/aipower/%s/state/update/success";

    /** One bound device, in BindDeviceInfo's field names. */
    public static class Device {
        public int id;
        public String userId;
        public String sku;
        public String deviceMac;
        public String deviceModel;
        public String deviceName;
        public String deviceSn;
        public int funType;
        public String image;
        public String protuctType;
        public String thingName;
        public int isReachable;
        public int brightnessLevel;
        public int outletPowerState;
    }

    /** One model of the catalogue, in AllDeviceRspModel's field names. */
    public static class Model {
        public final String deviceModel;
        public final String modelName;
        public final String modelImage;
        public final String guidePageUrl;

        Model(Backend backend, String deviceModel, String modelName) {
            this.deviceModel = deviceModel;
            this.modelName = modelName;
            this.modelImage = backend.url("/model/" + deviceModel + ".png");
            this.guidePageUrl = backend.url("/guide/" + deviceModel);
        }
    }

    private final Backend backend;
    private final List<Device> devices = new ArrayList<>();
    private int nextId = 1;

    public Devices(Backend backend) {
        this.backend = backend;
    }

    public static void install(Backend backend) {
        Devices devices = backend.area(Devices.class);
        Accounts accounts = backend.area(Accounts.class);
        backend.route("GET smart-user/device/v1/model/get", r -> devices.catalogue());
        backend.route("GET smart-user/device/v1/get", r -> devices.of(accounts.user(r).userId));
        backend.route("POST smart-user/device/v1/add", r -> {
            JsonObject body = r.jsonObject();
            return devices.bind(accounts.user(r).userId, body.get("deviceModel").getAsString(),
                    body.get("deviceMac").getAsString(), body.get("deviceName").getAsString(),
                    body.has("deviceNumber") ? body.get("deviceNumber").getAsString() : null);
        });
        backend.route("GET smart-user/device/v1/delete/mac", r -> {
            devices.unbind(accounts.user(r).userId, r.param("deviceMac"));
            return null;
        });
        backend.route("POST smart-user/device/v1/update/mac", r -> devices.rename(accounts.user(r).userId, r.jsonObject()));
        backend.route("GET /guide/*", r -> "<html><body><h1>Set up your " + r.path.substring(7) + "</h1>"
                + "<p>Keep the device close to the phone and switch it on.</p></body></html>");
        // A model's picture: one solid shape in the model's own colour.
        backend.route("GET /model/*", r -> Backend.picture(r.path.contains("T7S") ? 0xF2B134 : r.path.contains("W10") ? 0x3FA34D : 0x2F6FD6));
    }

    public List<Model> catalogue() {
        List<Model> models = new ArrayList<>();
        models.add(new Model(backend, "W20", "Smart band W20"));
        models.add(new Model(backend, "W10", "Smart band W10"));
        models.add(new Model(backend, "T7S", "Smart bulb T7S"));
        return models;
    }

    public synchronized List<Device> of(String userId) {
        List<Device> own = new ArrayList<>();
        for (int i = devices.size() - 1; i >= 0; i--) {
            if (devices.get(i).userId.equals(userId)) own.add(devices.get(i));
        }
        return own;
    }

    /** Binds a device to the account (again, if it was bound to it before). */
    public synchronized Device bind(String userId, String model, String mac, String name, String sn) {
        Device device = new Device();
        device.id = nextId++;
        device.userId = userId;
        device.deviceModel = model;
        device.deviceMac = mac;
        device.deviceName = name;
        device.deviceSn = sn;
        device.sku = model;
        device.protuctType = model.startsWith("T") ? "lamp" : "band";
        device.funType = 1;
        device.image = backend.url("/model/" + model + ".png");
        device.thingName = model + "_" + mac.replace(":", "");
        devices.removeIf(d -> d.userId.equals(userId) && d.deviceMac.equalsIgnoreCase(mac));
        devices.add(device);
        return device;
    }

    public synchronized void unbind(String userId, String mac) throws Backend.ApiError {
        devices.remove(find(userId, mac));
    }

    /** Renames the account's device named in the body {deviceMac, deviceName}. */
    synchronized Object rename(String userId, JsonObject body) throws Backend.ApiError {
        find(userId, body.get("deviceMac").getAsString()).deviceName = body.get("deviceName").getAsString();
        return null;
    }

    /** The account's device with this MAC; 130006 when it has none. */
    public synchronized Device find(String userId, String mac) throws Backend.ApiError {
        for (Device device : devices) {
            if (device.userId.equals(userId) && device.deviceMac.equalsIgnoreCase(mac)) return device;
        }
        throw new Backend.ApiError(130006, "no such device");
    }

    /** Publishes {"type":type,"data":data} on the device's topic, as the server does on a change. */
    public void publish(Device device, int type, Object data) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", backend.gson.toJsonTree(data));
        AWSIotMqttManager.publishFromBroker(String.format(TOPIC, device.thingName), backend.gson.toJson(message));
    }
}
