package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import standin.lamp.LampDevice;
import standin.lamp.LampState;

/**
 * The backend stand-in's lamp area: the endpoints of the app's LampRemoteService that adding,
 * opening and controlling a lamp call. It hands out userDeviceIds (randomid/get, in the lamp
 * stand-in's format) and remembers the account that asked for each. A lamp stand-in plugged in
 * with {@link #connect(LampDevice)} reports each id it was provisioned with: that binds the lamp to
 * the account (Devices.bind) and makes notify answer bindStatus 1 with the lamp's MAC. A state is
 * the lamp's own (LampState) with the account's userId, the lamp's deviceMac and thingName;
 * control/state and devicesecne/v1/add set it on the lamp, and each change is published on the
 * lamp's topic as {"type":2,"data":state}. A lamp that is not plugged in is unreachable (130011).
 */
public class Lamps {
    private final Backend backend;
    private final Devices devices;
    /** Plugged-in lamps by MAC (lower case). */
    private final Map<String, LampDevice> lamps = new HashMap<>();
    /** userDeviceId → the account that asked for it. */
    private final Map<String, String> askedBy = new HashMap<>();
    /** userDeviceId → the MAC of the lamp that reported it. */
    private final Map<String, String> reported = new HashMap<>();

    public Lamps(Backend backend) {
        this.backend = backend;
        this.devices = backend.area(Devices.class);
    }

    public static void install(Backend backend) {
        Lamps lamps = backend.area(Lamps.class);
        Accounts accounts = backend.area(Accounts.class);
        Devices devices = backend.area(Devices.class);
        backend.route("GET smarthome/device/v1/randomid/get", r -> {
            Map<String, String> id = new HashMap<>();
            id.put("userDeviceId", lamps.newUserDeviceId(accounts.user(r).userId));
            return id;
        });
        backend.route("GET smarthome/device/v1/notify", r -> lamps.bindStatus(accounts.user(r).userId, r.param("userDeviceId")));
        backend.route("GET smarthome/device/v1/detail/get", r -> {
            Devices.Device device = devices.find(accounts.user(r).userId, r.param("deviceMac"));
            Map<String, String> detail = new HashMap<>();
            detail.put("deviceSn", device.deviceSn);
            detail.put("deviceModel", device.deviceModel);
            detail.put("deviceMac", device.deviceMac);
            return detail;
        });
        backend.route("POST smarthome/device/v1/update/name", r -> devices.rename(accounts.user(r).userId, r.jsonObject()));
        backend.route("GET smarthome/devicestate/v1/initial", r -> {
            Devices.Device device = devices.find(accounts.user(r).userId, r.param("deviceMac"));
            return lamps.state(device, lamps.lamp(device.deviceMac));
        });
        backend.route("POST smarthome/devicestate/v1/control/state", r -> {
            JsonObject body = r.jsonObject();
            lamps.change(devices.find(accounts.user(r).userId, body.get("deviceMac").getAsString()), lamp -> {
                // Switching and dimming (3, 4) keep the kind of light the lamp shows.
                switch (body.get("controlType").getAsInt()) {
                    case 1:
                        lamp.setColour(number(body, "shHue"), number(body, "shSaturation"), number(body, "brightnessLevel"));
                        break;
                    case 2:
                        lamp.setWhite(number(body, "colorTemperature"), number(body, "brightnessTemp"));
                        break;
                    case 3:
                        lamp.setPower(number(body, "outletPowerState") == 1);
                        break;
                    case 4:
                        lamp.setBrightness(number(body, "brightnessLevel"));
                        break;
                }
            });
            return null;
        });
        backend.route("POST smarthome/devicesecne/v1/add", r -> {
            JsonObject body = r.jsonObject();
            Integer defaultModel = number(body, "defaultModel");
            List<LampState.SceneColour> colours = body.has("sceneAttrList") ? backend.gson.fromJson(body.get("sceneAttrList"),
                    new TypeToken<List<LampState.SceneColour>>() {}.getType()) : null;
            // The lamp's own scenes 1-4 are control types 3-6, the user's 1-4 are 7-10.
            lamps.change(devices.find(accounts.user(r).userId, body.get("deviceMac").getAsString()), lamp ->
                    lamp.setScene(defaultModel != null ? defaultModel + 2 : number(body, "diyModel") + 6, number(body, "sceneSpeed"), colours));
            return null;
        });
    }

    private static Integer number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    /** Plugs a lamp stand-in in: it reports to this server and the server reaches it. */
    public synchronized LampDevice connect(LampDevice lamp) {
        lamps.put(lamp.mac().toLowerCase(Locale.ROOT), lamp);
        return lamp.setListener(this::provisioned);
    }

    /** A new userDeviceId, asked for by this account. */
    public synchronized String newUserDeviceId(String userId) {
        String id = LampDevice.newUserDeviceId();
        askedBy.put(id, userId);
        return id;
    }

    /**
     * A plugged-in lamp reports the userDeviceId it was provisioned with: the lamp is bound to the
     * account that asked for the id. An id this server never handed out binds nothing.
     */
    public synchronized void provisioned(String userDeviceId, String mac) {
        String userId = askedBy.get(userDeviceId);
        if (userId == null) return;
        reported.put(userDeviceId, mac);
        Devices.Device device = devices.bind(userId, "T7S", mac, "T7S", "T7S" + mac.replace(":", "").toUpperCase(Locale.ROOT));
        device.isReachable = 1;
        show(device, lamps.get(mac.toLowerCase(Locale.ROOT)));
    }

    /** notify: 0 while the lamp has not reported the id, then 1 and its MAC; 130002 for an id not this account's. */
    synchronized Map<String, Object> bindStatus(String userId, String userDeviceId) throws Backend.ApiError {
        if (!userId.equals(askedBy.get(userDeviceId))) throw new Backend.ApiError(130002, "unknown userDeviceId");
        Map<String, Object> status = new LinkedHashMap<>();
        String mac = reported.get(userDeviceId);
        status.put("bindStatus", mac == null ? 0 : 1);
        if (mac != null) status.put("deviceMac", mac);
        return status;
    }

    /**
     * Changes the lamp of this bound device as a command would (from the app, the lamp's own
     * button or another phone), and publishes its new state.
     */
    public synchronized void change(Devices.Device device, Consumer<LampDevice> command) throws Backend.ApiError {
        LampDevice lamp = lamp(device.deviceMac);
        command.accept(lamp);
        show(device, lamp);
        devices.publish(device, 2, state(device, lamp));
    }

    /** The plugged-in lamp with this MAC; 130011 when there is none. */
    public synchronized LampDevice lamp(String mac) throws Backend.ApiError {
        LampDevice lamp = lamps.get(mac.toLowerCase(Locale.ROOT));
        if (lamp == null) throw new Backend.ApiError(130011, "The device is unreachable");
        return lamp;
    }

    /** The device list shows the lamp's power and brightness. */
    private static void show(Devices.Device device, LampDevice lamp) {
        LampState state = lamp.state();
        device.outletPowerState = state.outletPowerState;
        device.brightnessLevel = state.brightnessLevel;
    }

    private JsonObject state(Devices.Device device, LampDevice lamp) {
        JsonObject state = backend.gson.toJsonTree(lamp.state()).getAsJsonObject();
        state.addProperty("userId", device.userId);
        state.addProperty("deviceMac", device.deviceMac);
        state.addProperty("thingName", device.thingName);
        return state;
    }
}
