package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * The backend stand-in's band area (BandRemoteService, smart-user/…): what the app uploads after a
 * sync with the band, kept per account and band (walk, run/stairs, sleep and heart records by day
 * "yy-MM-dd" and 6-minute slot; hourly heart samples; trainings), answered by day, week (seven
 * days joined by ",") and month ("yy-MM").
 */
public class BandRecords {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yy-MM-dd");
    /** The values a walk or run record carries, summed per hour or day in the answers. */
    private static final Map<String, List<String>> SUMMED = new HashMap<>();
    /** The heart-rate zones of the week and month answers: lower and upper bounds. */
    private static final int[][] ZONES = {{40, 85}, {86, 105}, {106, 148}, {149, 179}, {180, 220}};
    /** A night runs from this slot (22:00) to the same slot the next day, and is dated by the day it ends on. */
    private static final int NIGHT = 220;

    static {
        SUMMED.put("walk", Arrays.asList("walkStep", "walkKal", "walkDis", "walkTime"));
        SUMMED.put("run", Arrays.asList("runStep", "runKal", "runDis", "runTime", "ridingTime", "climbFloor"));
    }

    /** Uploaded rows by kind ("walk"…), each as sent plus its account's userId and an id. */
    private final Map<String, List<JsonObject>> records = new HashMap<>();
    private int lastId;

    public BandRecords(Backend backend) {
    }

    public static void install(Backend backend) {
        BandRecords band = backend.area(BandRecords.class);
        Accounts accounts = backend.area(Accounts.class);
        String[][] slotted = {{"walk", "sport/record/addWalk"}, {"run", "sport/record/addExitWalk"},
                {"sleep", "sleep/v1/raw/add"}, {"heart", "hr/v1/add"}};
        for (String[] kind : slotted) {
            backend.route("POST smart-user/" + kind[1], r -> {
                band.add(kind[0], accounts.user(r).userId, r.json(JsonArray.class), "date", "timeIndex");
                return null;
            });
        }
        String[][] sums = {{"walk", "SportWalkRecord"}, {"run", "SportExitWalkRecord"}};
        for (String[] kind : sums) {
            backend.route("GET smart-user/sport/record/getDay" + kind[1],
                    r -> band.sums(kind[0], accounts.user(r).userId, r.param("deviceMac"), days(r.param("day")), true));
            backend.route("GET smart-user/sport/record/getWeek" + kind[1],
                    r -> band.sums(kind[0], accounts.user(r).userId, r.param("deviceMac"), days(r.param("week")), false));
            backend.route("GET smart-user/sport/record/getMonth" + kind[1],
                    r -> band.sums(kind[0], accounts.user(r).userId, r.param("deviceMac"), month(r.param("month")), false));
        }
        backend.route("GET smart-user/sleep/v1/day/raw/get", r -> band.nights(accounts.user(r).userId, r.param("deviceMac"), days(r.param("day"))));
        backend.route("GET smart-user/sleep/v1/week/raw/get", r -> band.nights(accounts.user(r).userId, r.param("deviceMac"), days(r.param("week"))));
        backend.route("GET smart-user/sleep/v1/month/raw/get", r -> band.nights(accounts.user(r).userId, r.param("deviceMac"), month(r.param("month"))));
        backend.route("GET smart-user/hr/v1/day/get", r -> band.minutes(accounts.user(r).userId, r.param("deviceMac"), r.param("day")));
        backend.route("GET smart-user/hr/v1/week/get", r -> band.zones(accounts.user(r).userId, r.param("deviceMac"), days(r.param("week"))));
        backend.route("GET smart-user/hr/v1/month/get", r -> band.zones(accounts.user(r).userId, r.param("deviceMac"), month(r.param("month"))));
        backend.route("POST smart-user/hr/v2/add", r -> {
            band.add("heartHistory", accounts.user(r).userId, r.json(JsonArray.class), "timeIndex");
            return null;
        });
        backend.route("GET smart-user/hr/v2/get", r -> band.page("heartHistory", accounts.user(r).userId, r, "timeIndex", null));
        backend.route("POST smart-user/exercise/v1/add", r -> {
            band.add("exercise", accounts.user(r).userId, r.json(JsonArray.class), "startDate", "exerciseType");
            return null;
        });
        backend.route("GET smart-user/exercise/v1/get",
                r -> band.page("exercise", accounts.user(r).userId, r, "startDate", Integer.valueOf(r.param("exerciseType"))));
        backend.route("GET smart-user/sportgps/v1/detail/get", r -> band.details(accounts.user(r).userId, r.param("deviceMac"),
                Integer.parseInt(r.param("id"))));
    }

    /**
     * Keeps uploaded rows, each with an id of its own; a row of an account's band whose key fields
     * (for records: day and slot) match one kept replaces it. Trainings a band synced through
     * another phone (a W10's GPS sports…) come in the same way, as "exercise" rows.
     */
    public synchronized void add(String kind, String userId, JsonArray rows, String... key) {
        List<JsonObject> kept = records.computeIfAbsent(kind, k -> new ArrayList<>());
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            row.addProperty("userId", userId);
            row.addProperty("id", ++lastId);
            kept.removeIf(old -> same(old, row, "userId") && same(old, row, "deviceMac")
                    && Arrays.stream(key).allMatch(field -> same(old, row, field)));
            kept.add(row);
        }
    }

    /** The kept rows of a kind for an account's band whose day starts with this prefix ("25-03-07", "25-03"). */
    public synchronized List<JsonObject> rows(String kind, String userId, String mac, String datePrefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : of(kind, userId, mac)) {
            if (row.get("date").getAsString().startsWith(datePrefix)) out.add(row);
        }
        return out;
    }

    /** All the kept rows of a kind ("heartHistory", "exercise"…) for an account's band. */
    public synchronized List<JsonObject> of(String kind, String userId, String mac) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : records.getOrDefault(kind, new ArrayList<>())) {
            if (ofBand(row, userId, mac)) out.add(row);
        }
        return out;
    }

    /** Whether a kept row (a record, a setting) is of this account's band. */
    static boolean ofBand(JsonObject row, String userId, String mac) {
        return row.get("userId").getAsString().equals(userId) && row.has("deviceMac")
                && row.get("deviceMac").getAsString().equalsIgnoreCase(mac);
    }

    /** Walk or run records summed per hour of the day (recordHour 1…24 for slots 0…239), or per day (recordHour 0). */
    private List<JsonObject> sums(String kind, String userId, String mac, List<String> days, boolean hourly) {
        Map<String, JsonObject> out = new TreeMap<>();
        for (String day : days) {
            for (JsonObject row : rows(kind, userId, mac, day)) {
                int hour = hourly ? row.get("timeIndex").getAsInt() / 10 + 1 : 0;
                JsonObject sum = out.computeIfAbsent(String.format("%s %02d", day, hour), k -> {
                    JsonObject record = dated(owned(userId, mac), "record", day);
                    record.addProperty("recordHour", hour);
                    return record;
                });
                for (String field : SUMMED.get(kind)) {
                    sum.addProperty(field, (sum.has(field) ? sum.get(field).getAsInt() : 0) + value(row, field));
                }
            }
        }
        return new ArrayList<>(out.values());
    }

    /** The raw sleep records (SleepInfo) of the nights that end on these days, in time order. */
    private List<JsonObject> nights(String userId, String mac, List<String> days) {
        List<JsonObject> out = new ArrayList<>();
        for (String day : days) {
            String eve = LocalDate.parse(day, DAY).minusDays(1).format(DAY);
            for (JsonObject row : rows("sleep", userId, mac, eve)) if (value(row, "timeIndex") >= NIGHT) out.add(row);
            for (JsonObject row : rows("sleep", userId, mac, day)) if (value(row, "timeIndex") < NIGHT) out.add(row);
        }
        out.sort((a, b) -> a.get("date").getAsString().equals(b.get("date").getAsString())
                ? value(a, "timeIndex") - value(b, "timeIndex") : a.get("date").getAsString().compareTo(b.get("date").getAsString()));
        return out;
    }

    /** A day's heart records as one HeartInfo a minute: the samples at :00 (hrValue1) and :30 (hrValue2). */
    private List<JsonObject> minutes(String userId, String mac, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows("heart", userId, mac, day)) {
            for (int k = 0; k < 6; k++) {
                int minute = value(row, "timeIndex") * 6 + k;
                JsonObject info = dated(owned(userId, mac), "hr", day);
                info.addProperty("hrHour", minute / 60);
                info.addProperty("hrMin", minute % 60);
                info.addProperty("hrValue1", value(row, "hrValue" + (2 * k + 1)));
                info.addProperty("hrValue2", value(row, "hrValue" + (2 * k + 2)));
                out.add(info);
            }
        }
        out.sort((a, b) -> value(a, "hrHour") * 60 + value(a, "hrMin") - value(b, "hrHour") * 60 - value(b, "hrMin"));
        return out;
    }

    /** Per day ("yyMMdd") the seconds spent in each heart-rate zone, 30 s a sample. */
    private Map<String, List<JsonObject>> zones(String userId, String mac, List<String> days) {
        Map<String, List<JsonObject>> out = new TreeMap<>();
        for (String day : days) {
            int[] seconds = new int[ZONES.length];
            for (JsonObject row : rows("heart", userId, mac, day)) {
                for (int i = 1; i <= 12; i++) {
                    int hr = value(row, "hrValue" + i);
                    for (int z = 0; z < ZONES.length; z++) if (hr >= ZONES[z][0] && hr <= ZONES[z][1]) seconds[z] += 30;
                }
            }
            List<JsonObject> zones = new ArrayList<>();
            for (int z = 0; z < ZONES.length; z++) {
                if (seconds[z] == 0) continue;
                JsonObject zone = owned(userId, mac);
                zone.addProperty("hrStart", ZONES[z][0]);
                zone.addProperty("hrEnd", ZONES[z][1]);
                zone.addProperty("hrTime", seconds[z]);
                zones.add(zone);
            }
            if (!zones.isEmpty()) out.put(day.replace("-", ""), zones);
        }
        return out;
    }

    /** A page (PageRspModel) of an account's band's rows of a kind, newest first; of one type when given. */
    private Map<String, List<JsonObject>> page(String kind, String userId, Backend.Request r, String time, Integer exerciseType)
            throws Backend.ApiError {
        List<JsonObject> all = of(kind, userId, r.param("deviceMac"));
        all.removeIf(row -> exerciseType != null && value(row, "exerciseType") != exerciseType);
        all.sort((a, b) -> Long.compare(b.get(time).getAsLong(), a.get(time).getAsLong()));
        return r.page(all);
    }

    /** One training of an account's band in the GPS sport record's names (SportWithGPSDetailsRspModel). */
    private JsonObject details(String userId, String mac, int id) throws Backend.ApiError {
        for (JsonObject row : of("exercise", userId, mac)) {
            if (value(row, "id") != id) continue;
            int seconds = value(row, "exerciseTime"), metres = value(row, "exerciseDis");
            JsonObject out = owned(userId, row.get("deviceMac").getAsString());
            out.addProperty("id", id);
            out.addProperty("spType", value(row, "exerciseType"));
            out.addProperty("spStartTime", row.get("startDate").getAsLong());
            out.addProperty("spEndTime", row.get("startDate").getAsLong() + seconds * 1000L);
            out.addProperty("spTotalTime", seconds);
            out.addProperty("spTotalDis", metres);
            out.addProperty("spTotalCal", value(row, "exerciseKal"));
            // The pace in tenths of a minute a km, as the screen splits it: 61 is 6.1 min/km.
            out.addProperty("spAverageSpeed", metres == 0 ? 0 : seconds * 10000 / (60 * metres));
            return out;
        }
        throw new Backend.ApiError(10000, "no such sport record");
    }

    /** The days a query names: one day, or a week's days joined by ",". */
    private static List<String> days(String query) {
        return Arrays.asList(query.split(","));
    }

    /** The days of a month "yy-MM". */
    private static List<String> month(String month) {
        List<String> days = new ArrayList<>();
        int length = LocalDate.parse(month + "-01", DAY).lengthOfMonth();
        for (int d = 1; d <= length; d++) days.add(String.format("%s-%02d", month, d));
        return days;
    }

    private static JsonObject owned(String userId, String mac) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("deviceMac", mac);
        return row;
    }

    /** The row with the day "yy-MM-dd" in its fields <prefix>Year, <prefix>Month and <prefix>Day. */
    private static JsonObject dated(JsonObject row, String prefix, String day) {
        String[] ymd = day.split("-");
        row.addProperty(prefix + "Year", Integer.parseInt(ymd[0]));
        row.addProperty(prefix + "Month", Integer.parseInt(ymd[1]));
        row.addProperty(prefix + "Day", Integer.parseInt(ymd[2]));
        return row;
    }

    /** A number a row carries; a value sent as null (a heart slot without a reading) or not sent is 0. */
    private static int value(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return Objects.equals(a.get(field), b.get(field));
    }
}
