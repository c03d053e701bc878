package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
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
 * It keeps each bound lamp's timings (devicetiming: add, which also edits and switches one by its
 * timingNumber, get and delete), and the T7S's newest firmware (release): isupdate compares it with
 * the lamp's own, update/new starts the lamp's update and process/get answers its progress; a lamp
 * unplugged meanwhile fails the update (130013).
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
    /** Timings of each bound lamp (userId and MAC), by timingNumber. */
    private final Map<String, TreeMap<Integer, JsonObject>> timings = new HashMap<>();
    private int lastTimingNumber;
    /** The T7S's newest firmware and what it brings. */
    private String lastVer = "v1.1.0";
    private String verContent = "Smoother colour runs";

    public Lamps(Backend backend) {
        this.backend = backend;
        this.devices = backend.area(Devices.class);
    }

    public static void install(Backend backend) {
        Lamps lamps = backend.area(Lamps.class);
        Accounts accounts = backend.area(Accounts.class);
        Devices devices = backend.area(Devices.class);
        backend.route("GET smarthome/device/v1/randomid/get", r ->
                Collections.singletonMap("userDeviceId", lamps.newUserDeviceId(accounts.user(r).userId)));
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
        backend.route("GET smarthome/devicetiming/v1/get", r -> lamps.timings(devices.find(accounts.user(r).userId, r.param("deviceMac"))));
        backend.route("POST smarthome/devicetiming/v1/add", r -> {
            JsonObject timing = r.jsonObject();
            lamps.saveTiming(devices.find(accounts.user(r).userId, timing.remove("deviceMac").getAsString()), timing);
            return null;
        });
        backend.route("GET smarthome/devicetiming/v1/delete", r -> {
            Devices.Device device = devices.find(accounts.user(r).userId, r.param("deviceMac"));
            lamps.deleteTiming(device, Integer.parseInt(r.param("timingNumber")));
            return null;
        });
        backend.route("GET smarthome/firmwareversion/v1/firmwarefile/isupdate", r -> {
            Devices.Device device = devices.find(accounts.user(r).userId, r.param("deviceMac"));
            return lamps.versions(lamps.lamp(device.deviceMac));
        });
        backend.route("GET smarthome/firmwareversion/v1/firmwarefile/update/new", r -> {
            lamps.startUpdate(devices.find(accounts.user(r).userId, r.param("deviceMac")));
            return null;
        });
        backend.route("GET smarthome/firmwareversion/v1/firmwarefile/process/get", r ->
                lamps.updateProgress(devices.find(accounts.user(r).userId, r.param("deviceMac"))));
    }

    private static Integer number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsInt();
    }

    /** Releases the T7S's newest firmware. */
    public synchronized void release(String version, String content) {
        lastVer = version;
        verContent = content;
    }

    /** Plugs a lamp stand-in in: it reports to this server and the server reaches it. */
    public synchronized LampDevice connect(LampDevice lamp) {
        lamps.put(lamp.mac().toLowerCase(Locale.ROOT), lamp);
        return lamp.setListener(this::provisioned);
    }

    /** Unplugs the lamp with this MAC: the server no longer reaches it. */
    public synchronized void disconnect(String mac) {
        lamps.remove(mac.toLowerCase(Locale.ROOT));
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

    /** The timings of this bound lamp, by timingNumber. */
    public synchronized List<JsonObject> timings(Devices.Device device) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject timing : timingsOf(device).values()) copy.add(timing.deepCopy());
        return copy;
    }

    private Map<Integer, JsonObject> timingsOf(Devices.Device device) {
        return timings.computeIfAbsent(device.userId + " " + device.deviceMac.toLowerCase(Locale.ROOT), k -> new TreeMap<>());
    }

    /** Keeps a timing: a new one (no timingNumber) gets the next number, one with a number replaces it. */
    public synchronized void saveTiming(Devices.Device device, JsonObject timing) {
        if (number(timing, "timingNumber") == null) timing.addProperty("timingNumber", ++lastTimingNumber);
        timingsOf(device).put(timing.get("timingNumber").getAsInt(), timing);
    }

    private synchronized void deleteTiming(Devices.Device device, int timingNumber) {
        timingsOf(device).remove(timingNumber);
    }

    private synchronized Map<String, String> versions(LampDevice lamp) {
        Map<String, String> versions = new HashMap<>();
        versions.put("currentVer", lamp.firmware());
        versions.put("lastVer", lastVer);
        versions.put("verContent", verContent);
        return versions;
    }

    private synchronized void startUpdate(Devices.Device device) throws Backend.ApiError {
        lamp(device.deviceMac).update(lastVer);
    }

    /** The lamp's update progress; 130013 once the lamp can't be reached. */
    private synchronized Map<String, Object> updateProgress(Devices.Device device) throws Backend.ApiError {
        LampDevice lamp = lamps.get(device.deviceMac.toLowerCase(Locale.ROOT));
        if (lamp == null) throw new Backend.ApiError(130013, "The firmware update failed");
        Map<String, Object> progress = lamp.updateProgress();
        progress.put("verNum", lastVer);
        progress.put("deviceModel", device.deviceModel);
        return progress;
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
