package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The backend stand-in's band settings and firmware area (BandRemoteService's and AppRemoteService's
 * smart-user/… calls). Per account and band, in the app's models' field names: the user info
 * (DeviceUserInfo: step target, units, sleep window, with gender, age, height and weight from the
 * account's profile), the heart-rate alert (HeartSettingRspModel), the sedentary reminder
 * (SedentaryRspModel) and the alarms and drink reminders (AlarmInfo). For every account: the clock
 * dials, each with a picture it serves (/dial/<id>.png), and the newest firmware of each model
 * (UpdateInfo: W20's firmware zip, W20_verNum_flash's resource image, whose version is its date in
 * seconds), with files it builds in memory and serves itself (/firmware/<name>).
 */
public class BandSettings {
    /** The dials' names and picture colours. */
    private static final String[] DIALS = {"Classic", "Sport", "Digital"};
    private static final int[] DIAL_COLOURS = {0x2F6FD6, 0xE0533D, 0x3FA34D};

    private final Backend backend;
    /** Settings by kind ("target", "heart", "sedentary") and "userId/MAC". */
    private final Map<String, JsonObject> kept = new HashMap<>();
    /** AlarmInfo rows, each with its account's userId. */
    private final List<JsonObject> alarms = new ArrayList<>();
    /** UpdateInfo rows, one a model. */
    private final List<JsonObject> versions = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 1;

    public BandSettings(Backend backend) {
        this.backend = backend;
        // A resource image released a day ago, and firmware one step past the band's 1.0.5.
        release("W20_verNum_flash", String.valueOf(System.currentTimeMillis() / 1000 - 86400), "New sport icons.", ".bin");
        release("W20", "1.0.6", "Steadier heart rate readings.", ".zip");
    }

    public static void install(Backend backend) {
        BandSettings settings = backend.area(BandSettings.class);
        Accounts accounts = backend.area(Accounts.class);
        backend.route("GET smart-user/sport/target/v1/get", r -> {
            Accounts.User user = accounts.user(r);
            return settings.userInfo(user, r.param("deviceMac"));
        });
        backend.route("POST smart-user/sport/target/v1/add", r -> settings.store("target", accounts.user(r).userId, r.jsonObject()));
        backend.route("GET smart-user/hr/v1/alarm/get", r -> settings.get("heart", accounts.user(r).userId, r.param("deviceMac")));
        backend.route("POST smart-user/hr/v1/alarm/add", r -> settings.store("heart", accounts.user(r).userId, r.jsonObject()));
        backend.route("GET smart-user/sedentary/v1/get", r -> settings.get("sedentary", accounts.user(r).userId, r.param("deviceMac")));
        backend.route("POST smart-user/sedentary/v1/add", r -> settings.store("sedentary", accounts.user(r).userId, r.jsonObject()));
        backend.route("GET smart-user/alarm/v1/get", r -> settings.alarms(accounts.user(r).userId, r.param("deviceMac"),
                Integer.parseInt(r.param("alarmType"))));
        backend.route("POST smart-user/alarm/v1/add", r -> {
            String userId = accounts.user(r).userId;
            for (JsonElement alarm : r.json(JsonArray.class)) settings.addAlarm(userId, alarm.getAsJsonObject());
            return null;
        });
        backend.route("POST smart-user/alarm/v1/update", r -> {
            settings.updateAlarm(accounts.user(r).userId, r.jsonObject());
            return null;
        });
        backend.route("GET smart-user/chartTable/getChartTableList", r -> settings.dials());
        backend.route("GET /dial/*", r -> {
            int id = Integer.parseInt(r.path.replaceAll("\\D", ""));
            return Backend.picture(DIAL_COLOURS[(id - 1) % DIAL_COLOURS.length]);
        });
        backend.route("GET smart-user/firmwareversion/v1/last/all/get", r -> settings.versions());
        backend.route("GET /firmware/*", r -> {
            byte[] file = settings.file(r.path.substring("/firmware/".length()));
            if (file == null) throw new IOException("no such file");
            return file;
        });
    }

    /** The kept setting of a kind for an account's band, or null. */
    public synchronized JsonObject get(String kind, String userId, String mac) {
        JsonObject setting = kept.get(kind + "/" + userId + "/" + mac.toUpperCase());
        return setting == null ? null : setting.deepCopy();
    }

    /** Keeps the fields sent over the band's earlier ones of this kind, and answers the whole record. */
    public synchronized JsonObject store(String kind, String userId, JsonObject fields) {
        String key = kind + "/" + userId + "/" + fields.get("deviceMac").getAsString().toUpperCase();
        JsonObject setting = kept.computeIfAbsent(key, k -> {
            JsonObject created = new JsonObject();
            created.addProperty("id", nextId++);
            return created;
        });
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) setting.add(field.getKey(), field.getValue());
        setting.addProperty("userId", userId);
        return setting.deepCopy();
    }

    /** The band's user info (DeviceUserInfo) with the profile's gender, age, height and weight; null before any was stored. */
    public synchronized JsonObject userInfo(Accounts.User user, String mac) {
        JsonObject info = get("target", user.userId, mac);
        if (info == null) return null;
        info.addProperty("gender", user.gender);
        info.addProperty("height", user.height);
        info.addProperty("weight", user.weight);
        info.addProperty("age", user.birthday == 0 ? 0 : Period.between(Instant.ofEpochMilli(user.birthday)
                .atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears());
        return info;
    }

    /** An account's alarms (type 0) or drink reminders (type 1) for a band, by group and position. */
    public synchronized List<JsonObject> alarms(String userId, String mac, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject alarm : alarms) {
            if (BandRecords.ofBand(alarm, userId, mac) && alarm.get("alarmType").getAsInt() == type) out.add(alarm.deepCopy());
        }
        out.sort((a, b) -> a.get("alarmGroupId").getAsInt() != b.get("alarmGroupId").getAsInt()
                ? a.get("alarmGroupId").getAsInt() - b.get("alarmGroupId").getAsInt()
                : a.get("alarmId").getAsInt() - b.get("alarmId").getAsInt());
        return out;
    }

    /** Keeps an alarm (AlarmModel); one at the same type, group and position is replaced. */
    public synchronized void addAlarm(String userId, JsonObject alarm) {
        JsonObject old = findAlarm(userId, alarm);
        if (old != null) alarms.remove(old);
        alarm.addProperty("id", old != null ? old.get("id").getAsInt() : nextId++);
        alarm.addProperty("userId", userId);
        alarms.add(alarm);
    }

    /** Sets the time and days of a kept alarm; 10021 when there is none at its type, group and position. */
    public synchronized void updateAlarm(String userId, JsonObject change) throws Backend.ApiError {
        JsonObject alarm = findAlarm(userId, change);
        if (alarm == null) throw new Backend.ApiError(10021, "no such alarm");
        for (String field : new String[]{"alarmHour", "alarmMin", "alarmCycle"}) alarm.add(field, change.get(field));
    }

    private JsonObject findAlarm(String userId, JsonObject key) {
        for (JsonObject alarm : alarms) {
            if (BandRecords.ofBand(alarm, userId, key.get("deviceMac").getAsString())
                    && alarm.get("alarmType").equals(key.get("alarmType")) && alarm.get("alarmGroupId").equals(key.get("alarmGroupId"))
                    && alarm.get("alarmId").equals(key.get("alarmId"))) return alarm;
        }
        return null;
    }

    /** The clock dials (BandClockDialRspModel), in the order the band numbers them. */
    public List<JsonObject> dials() {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < DIALS.length; i++) {
            JsonObject dial = new JsonObject();
            dial.addProperty("id", i + 1);
            dial.addProperty("chartTableName", DIALS[i]);
            dial.addProperty("chartTableUrl", backend.url("/dial/" + (i + 1) + ".png"));
            out.add(dial);
        }
        return out;
    }

    public synchronized List<JsonObject> versions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject version : versions) out.add(version.deepCopy());
        return out;
    }

    /** A served file by name (the last part of a version's fileUrl), or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Releases a model's version (replacing its earlier one) with a file built for it: a resource
     * image (".bin", one and a half 4 KB sectors) or a firmware package (".zip": Nordic's manifest.json
     * with the application's .bin and init packet .dat).
     */
    public synchronized void release(String model, String version, String content, String type) {
        Random random = new Random((model + version).hashCode());
        byte[] image = new byte[6144];
        random.nextBytes(image);
        String name = model + "_" + version + type;
        if (type.equals(".zip")) {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                String manifest = "{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}";
                out.putNextEntry(new ZipEntry("manifest.json"));
                out.write(manifest.getBytes(StandardCharsets.UTF_8));
                out.putNextEntry(new ZipEntry("app.bin"));
                out.write(image);
                out.putNextEntry(new ZipEntry("app.dat"));
                out.write(image, 0, 141);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            image = zip.toByteArray();
        }
        files.put(name, image);
        versions.removeIf(v -> v.get("deviceModel").getAsString().equals(model));
        JsonObject info = new JsonObject();
        info.addProperty("id", nextId++);
        info.addProperty("verNum", version);
        info.addProperty("fileUrl", backend.url("/firmware/" + name));
        info.addProperty("deviceModel", model);
        info.addProperty("verContent", content);
        versions.add(info);
    }
}
