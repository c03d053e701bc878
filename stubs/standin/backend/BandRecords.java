package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The backend stand-in's band area (BandRemoteService, smart-user/…): the records the app uploads
 * after a sync with the band, kept per account, band, day ("yy-MM-dd") and 6-minute slot for the
 * day, week and month queries; and each band's sport target and user settings.
 */
public class BandRecords {
    /** Uploaded rows by kind ("walk"…), each as sent plus its account's userId. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    /** DeviceUserInfo by account and band: "userId/MAC". */
    private final Map<String, JsonObject> targets = new HashMap<>();

    public BandRecords(Backend backend) {
    }

    public static void install(Backend backend) {
        BandRecords band = backend.area(BandRecords.class);
        Accounts accounts = backend.area(Accounts.class);
        backend.route("POST smart-user/sport/record/addWalk", r -> {
            band.add("walk", accounts.user(r).userId, r.json(JsonArray.class));
            return null;
        });
        backend.route("GET smart-user/sport/target/v1/get", r -> band.target(accounts.user(r).userId, r.param("deviceMac")));
        backend.route("POST smart-user/sport/target/v1/add", r -> {
            band.setTarget(accounts.user(r).userId, r.jsonObject());
            return null;
        });
    }

    /** Keeps uploaded rows; a row for a slot already kept replaces it. */
    public synchronized void add(String kind, String userId, JsonArray rows) {
        List<JsonObject> kept = records.computeIfAbsent(kind, k -> new ArrayList<>());
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            row.addProperty("userId", userId);
            kept.removeIf(old -> same(old, row, "userId") && same(old, row, "deviceMac") && same(old, row, "date")
                    && same(old, row, "timeIndex"));
            kept.add(row);
        }
    }

    /** The kept rows of a kind for an account's band whose day starts with this prefix ("25-03-07", "25-03"). */
    public synchronized List<JsonObject> rows(String kind, String userId, String mac, String datePrefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : records.getOrDefault(kind, new ArrayList<>())) {
            if (row.get("userId").getAsString().equals(userId) && row.has("deviceMac")
                    && row.get("deviceMac").getAsString().equalsIgnoreCase(mac)
                    && row.get("date").getAsString().startsWith(datePrefix)) out.add(row);
        }
        return out;
    }

    /** The band's stored settings (DeviceUserInfo), or null before any were stored. */
    public synchronized JsonObject target(String userId, String mac) {
        return targets.get(userId + "/" + mac.toUpperCase());
    }

    /** Stores the fields sent (BandUserInfoModel) over the band's earlier settings. */
    public synchronized void setTarget(String userId, JsonObject fields) {
        String key = userId + "/" + fields.get("deviceMac").getAsString().toUpperCase();
        JsonObject target = targets.computeIfAbsent(key, k -> new JsonObject());
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) target.add(field.getKey(), field.getValue());
        target.addProperty("userId", userId);
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return Objects.equals(a.get(field), b.get(field));
    }
}
