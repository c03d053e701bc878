// A stand-in for the W20 band ("Wearbuds-Band"), a device, which is not rebuilt here: a plain simulated
// band that lets the app's BLE code run. It is reached through the FastBle replacement's radio
// (com.clj.fastble.BleRadio) and works from its own state; nothing in it is a canned answer.
package standin.band;

import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.BleRadio;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

/**
 * A band near the phone: {@code BleRadio.add(new WearbudsBand(mac))} puts it in range (tests:
 * AppDriver.nearby). It advertises as "Wearbuds-Band" and answers the 20-byte frames written to
 * FF21/FF22 with notifications on FF23 ([0] command, [1..18] payload, [19] the 8-bit sum of 0..18;
 * integers little-endian; dates [yy+30][MM][dd]).
 *
 * Its clock is the app's (System.currentTimeMillis, in local standard time, as 0x13 sets it). It
 * simulates its wearer minute by minute, seeded by its MAC, from three days before it was made:
 * sleep in the user info's sleep window, rest, walks and now and then a run. Each 6-minute slot
 * closes into that day's records (1 walk, 2 run/stairs, 3 sleep, 4 heart; indexes count up per day
 * and type), each run into a training, each hour into a heart-history sample. Once the app has
 * passed auth (0x11) it pushes its live totals (0x41) as its steps grow. A guided training (0x4B:
 * 2 walk, 3 run, 4 ride; 1 pause; 0 stop) counts what the wearer does while it runs, pushes its
 * figures (0x4C) as they grow and is kept among the trainings once stopped.
 */
public class WearbudsBand implements BleRadio.Peripheral {
    public static final String NAME = "Wearbuds-Band";
    private static final UUID SERVICE = uuid("FF21"), WRITE = uuid("FF22"), NOTIFY = uuid("FF23");
    private static final byte[] DFU_MAGIC = {1, (byte) 0xFF, (byte) 0xFF, (byte) 0xA5, 0x5A, 0x55, (byte) 0xAA};
    /** Firmware version, shown by the app as "1.0.5". */
    private static final int[] VERSION = {1, 0, 5};
    /** Byte widths of the record values, by type (1 walk, 2 run, 3 sleep, 4 heart). */
    private static final int[][] WIDTHS = {{}, {2, 2, 2, 1}, {2, 2, 2, 1, 1, 1},
            {1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1}};
    /** Settings the app writes, each with the command that reads it back (0: none). */
    private static final int[][] SETTINGS = {{0x21, 0x22}, {0x23, 0x24}, {0x25, 0x26}, {0x27, 0x28},
            {0x29, 0x2A}, {0x2B, 0}, {0x39, 0x3A}, {0x46, 0x47}};
    private static final int REST = 0, WALK = 1, RUN = 2;

    /** One closed slot of a day: values as sent, e.g. walk {steps, kcal x10, m, active s / 2}. */
    private static class Record {
        final int type, day, slot, index;
        final int[] values;

        Record(int type, int day, int slot, int index, int[] values) {
            this.type = type;
            this.day = day;
            this.slot = slot;
            this.index = index;
            this.values = values;
        }
    }

    /** A run the band noticed (type 3), or a guided training of the type the app started. */
    private static class Training {
        int type = 3, seconds, steps, minHr = 255, maxHr, sumHr;
        long start;
        double kcal, metres;
    }

    private final String homeMac;
    private String mac, name = NAME;
    private final Random random;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BleRadio.Sink sink;
    private boolean authorised;

    private int boundId, battery, finds, pushedSteps = -1;
    private long clockSkew, imageVersion;
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final Map<Integer, byte[]> image = new HashMap<>();
    private final List<String> messages = new ArrayList<>();
    private ByteArrayOutputStream message;

    private final List<Record> records = new ArrayList<>();
    private final List<Training> trainings = new ArrayList<>();
    private final List<long[]> heartSamples = new ArrayList<>();
    private int heartSent;
    /** The next minute of the band's clock to simulate. */
    private long minute;
    private int mode, sleepStatus, hr;
    private Training training, guided;
    private boolean guidedPaused;
    /** Today: steps, kcal, m, active s, floors. */
    private final double[] today = new double[5];
    /** The open slot: walk {steps, kcal, m, s}, run {steps, kcal, m, s, floors} (no riding). */
    private final double[] slotWalk = new double[4], slotRun = new double[5];
    private final int[] slotSleep = new int[6], slotHeart = new int[12];
    private boolean slotAsleep;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (WearbudsBand.this) {
                advance();
                if ((int) today[0] != pushedSteps) pushLive();
                pushTraining();
                if (sink != null) handler.postDelayed(this, 60_000);
            }
        }
    };

    public WearbudsBand(String mac) {
        this.homeMac = this.mac = mac.toUpperCase(Locale.ROOT);
        random = new Random(this.mac.hashCode());
        battery = 40 + random.nextInt(60);
        imageVersion = clock() - 30 * 86400;
        reset();
    }

    // ---------------------------------------------------------------- state, for tests and the start

    public synchronized int boundId() {
        return boundId;
    }

    public synchronized int battery() {
        advance();
        return battery;
    }

    public synchronized void setBattery(int percent) {
        battery = percent;
    }

    /** The band's clock: local standard time in seconds. */
    public synchronized long time() {
        return clock();
    }

    /** Sets the band's clock (local standard time in seconds), as a wearer could on the band. */
    public synchronized void setTime(long seconds) {
        clockSkew += seconds - clock();
    }

    /** Today's totals as 0x41 sends them: steps, kcal x10, m, active time in 2 s, floors, sleep status, HR. */
    public synchronized int[] live() {
        advance();
        return new int[]{(int) today[0], (int) Math.round(today[1] * 10), (int) today[2], (int) today[3] / 2,
                (int) today[4], sleepStatus, hr};
    }

    /** The wearer takes this many steps now; the band pushes its new totals. */
    public synchronized void walk(int steps) {
        advance();
        move(steps, false, 0, steps / 2);
        pushLive();
        pushTraining();
    }

    /** The records of a day ("yy-MM-dd") and type (1 walk…4 heart): {timeIndex, recordIndex, values…}. */
    public synchronized List<int[]> records(int type, String date) {
        advance();
        String[] ymd = date.split("-");
        long day = LocalDate.of(2000 + Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])).toEpochDay();
        List<int[]> out = new ArrayList<>();
        for (Record r : records) {
            if (r.type == type && r.day == day) {
                int[] row = new int[r.values.length + 2];
                row[0] = r.slot;
                row[1] = r.index;
                System.arraycopy(r.values, 0, row, 2, r.values.length);
                out.add(row);
            }
        }
        return out;
    }

    /** The frame a setting command (0x21 user info, 0x23 alarms of a group, 0x2B language, 0x46…) last stored. */
    public synchronized byte[] setting(int command, int group) {
        return stored(command, group).clone();
    }

    public synchronized int trainings() {
        advance();
        return trainings.size();
    }

    /** How often the app asked the band to make itself found (0x32). */
    public synchronized int finds() {
        return finds;
    }

    /** The texts the app sent (0x61), as "type:text". */
    public synchronized List<String> messages() {
        return new ArrayList<>(messages);
    }

    public synchronized boolean isLinked() {
        return sink != null;
    }

    // ---------------------------------------------------------------- the radio

    @Override
    public synchronized String getName() {
        return name;
    }

    @Override
    public synchronized String getMac() {
        return mac;
    }

    @Override
    public synchronized boolean setNotify(UUID service, UUID characteristic, BleRadio.Sink sink) {
        if (!NAME.equals(name) || !SERVICE.equals(service) || !NOTIFY.equals(characteristic)) return false;
        this.sink = sink;
        handler.removeCallbacks(tick);
        if (sink != null) handler.postDelayed(tick, 60_000);
        return true;
    }

    @Override
    public synchronized void onLinkChanged(boolean connected) {
        if (!connected) {
            sink = null;
            authorised = false;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public synchronized boolean write(UUID service, UUID characteristic, byte[] data) {
        if (!NAME.equals(name) || !SERVICE.equals(service) || !WRITE.equals(characteristic) || data.length != 20)
            return false;
        advance();
        byte[] f = data.clone();
        int cmd = f[0] & 0xFF;
        switch (cmd) {
            case 0x11: // auth: an unbound band takes the account's id; the reply carries the id it is bound to
                int id = (int) get(f, 3, 4);
                if (boundId == 0) boundId = id;
                authorised = id != 0 && id == boundId;
                put(f, 3, boundId, 4);
                send(f);
                if (authorised) pushLive();
                break;
            case 0x12: // enter DFU: restart as the bootloader
                if (Arrays.equals(Arrays.copyOfRange(f, 1, 8), DFU_MAGIC)) handler.post(this::enterDfu);
                break;
            case 0x13: // set time, then answer it as 0x14 does
                clockSkew += get(f, 1, 4) - clock();
            case 0x14:
                put(f, 1, clock(), 4);
                send(f);
                break;
            case 0x15:
                send(frame(0x15, battery, 0));
                break;
            case 0x16: { // device info: type, version as [4].[3].[2], MAC reversed
                byte[] r = frame(0x16, 20, VERSION[2], VERSION[1], VERSION[0]);
                String[] octets = mac.split(":");
                for (int i = 0; i < 6; i++) r[6 + i] = (byte) Integer.parseInt(octets[5 - i], 16);
                send(r);
                break;
            }
            case 0x18: { // serial number
                byte[] r = frame(0x18);
                byte[] sn = ("W20" + mac.replace(":", "")).getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(sn, 0, r, 1, sn.length);
                send(r);
                break;
            }
            case 0x1F: // factory reset: unbound, default settings, memory cleared
                reset();
                send(f);
                break;
            case 0x32: // find band: it vibrates
                finds++;
                send(f);
                break;
            case 0x3D:
                image(f);
                break;
            case 0x3E: // a 16-byte block of a resource-image sector; not answered
                image.put((f[1] & 0xFF) << 8 | (f[2] & 0xFF), Arrays.copyOfRange(f, 3, 19));
                break;
            case 0x48:
                send(frame(0x48, Math.min(trainings.size(), 127)));
                break;
            case 0x49: // delete trainings
                trainings.clear();
                send(f);
                break;
            case 0x4A:
                for (int i = f[1] & 0xFF; i <= (f[2] & 0xFF) && i < trainings.size(); i++) sendTraining(i);
                break;
            case 0x4B: // guided training: [1] 0 stop, 1 pause, 2/3/4 start (or go on with) a walk, run or ride
                guide(f[1]);
                break;
            case 0x4D:
                history(f);
                break;
            case 0x4E:
                heartHistory();
                break;
            case 0x61:
                message(f);
                break;
            default:
                if (!setting(f, cmd)) send(frame(cmd ^ 0x80)); // an unknown command: the fault reply
        }
        return true;
    }

    // ---------------------------------------------------------------- commands

    /** A setting is stored and echoed; its read command answers the stored frame. */
    private boolean setting(byte[] f, int cmd) {
        for (int[] s : SETTINGS) {
            int group = s[0] == 0x23 || s[0] == 0x25 ? f[1] & 0xFF : 0;
            if (cmd == s[0]) {
                settings.put(s[0] << 8 | group, f.clone());
                send(f);
                return true;
            }
            if (cmd == s[1]) {
                byte[] r = stored(s[0], group).clone();
                r[0] = (byte) cmd;
                send(r);
                return true;
            }
        }
        return false;
    }

    private byte[] stored(int command, int group) {
        byte[] f = settings.get(command << 8 | group);
        return f != null ? f : frame(command, group);
    }

    private void guide(int code) {
        guidedPaused = code == 1;
        if (code >= 2 && guided == null) {
            guided = new Training();
            guided.type = code;
            guided.start = clock();
        } else if (code == 0 && guided != null) {
            trainings.add(guided);
            guided = null;
        }
    }

    /** 0x4D: the day's records of the type from the resume index on, then the end frame ([6] = 0xFF). */
    private void history(byte[] f) {
        long day = LocalDate.of(2000 + (f[1] & 0xFF) - 30, f[2], f[3]).toEpochDay();
        int from = f[4] & 0xFF, type = f[6];
        for (Record r : records) {
            if (r.type != type || r.day != day || r.index < from) continue;
            byte[] out = frame(0x4D);
            putDate(out, day);
            out[4] = (byte) r.slot;
            out[5] = (byte) r.index;
            out[6] = (byte) type;
            for (int i = 0, at = 7; i < r.values.length; at += WIDTHS[type][i++]) {
                put(out, at, r.values[i], WIDTHS[type][i]);
            }
            send(out);
        }
        byte[] end = frame(0x4D);
        putDate(end, day);
        end[6] = (byte) 0xFF;
        send(end);
    }

    /** 0x4E: the hourly samples not sent yet, three a packet: [2] packet 1…n, [3] n - 1. */
    private void heartHistory() {
        int count = Math.min(heartSamples.size() - heartSent, 255 * 3);
        int packets = Math.max(1, (count + 2) / 3);
        for (int p = 0; p < packets; p++) {
            byte[] out = frame(0x4E, 0, p + 1, packets - 1);
            for (int k = 0; k < 3 && 3 * p + k < count; k++) {
                long[] sample = heartSamples.get(heartSent + 3 * p + k);
                put(out, 4 + 5 * k, sample[0], 4);
                out[8 + 5 * k] = (byte) sample[1];
            }
            send(out);
        }
        heartSent += count;
    }

    private void sendTraining(int i) {
        Training t = trainings.get(i);
        byte[] out = frame(0x4A, i, t.type);
        put(out, 3, t.start, 4);
        put(out, 7, t.seconds / 2, 2);
        put(out, 9, t.steps, 2);
        put(out, 11, Math.round(t.kcal / 10), 2);
        put(out, 13, (long) t.metres, 2);
        out[15] = (byte) t.minHr;
        out[16] = (byte) t.maxHr;
        out[17] = (byte) (t.sumHr / Math.max(1, t.seconds));
        send(out);
    }

    /** 0x3D resource image: 0 version, 1 begin (erase), 2 a sector's checksum, 3 end. */
    private void image(byte[] f) {
        byte[] out = frame(0x3D, f[1]);
        switch (f[1]) {
            case 0:
                put(out, 4, imageVersion, 4);
                break;
            case 1:
                image.clear();
                break;
            case 2: // the sum of the sector's bytes; erased blocks read 0xFF
                long sum = 0;
                for (int block = 0; block < 256; block++) {
                    byte[] b = image.get((f[3] & 0xFF) << 8 | block);
                    for (int i = 0; i < 16; i++) sum += b == null ? 0xFF : b[i] & 0xFF;
                }
                out[2] = f[2];
                out[3] = f[3];
                put(out, 4, sum, 4);
                break;
            case 3:
                imageVersion = clock();
                break;
        }
        send(out);
    }

    /** 0x61: [1] type, [2] UTF-8 length, [3] packet index, [4..18] text. */
    private void message(byte[] f) {
        if (f[3] == 0) message = new ByteArrayOutputStream();
        if (message == null) return;
        message.write(f, 4, 15);
        int length = f[2] & 0xFF;
        if (message.size() >= length) {
            messages.add(f[1] + ":" + new String(message.toByteArray(), 0, length, StandardCharsets.UTF_8));
            message = null;
        }
    }

    private void enterDfu() {
        BleRadio.remove(mac);
        long next = Long.parseLong(homeMac.replace(":", ""), 16) + 1;
        String hex = String.format(Locale.ROOT, "%012X", next & 0xFFFFFFFFFFFFL);
        synchronized (this) {
            mac = hex.replaceAll("(..)(?!$)", "$1:");
            name = "DfuTarg";
        }
        BleRadio.add(this);
        // Without an update the bootloader starts the band again.
        handler.postDelayed(() -> {
            BleRadio.remove(mac);
            synchronized (this) {
                mac = homeMac;
                name = NAME;
            }
            BleRadio.add(this);
        }, 120_000);
    }

    private void reset() {
        boundId = 0;
        authorised = false;
        settings.clear();
        settings.put(0x21 << 8, frame(0x21, 1, 30, 170, 65, 1, 8, 1, 0, 0, 0, 23, 0, 7, 0));
        settings.put(0x27 << 8, frame(0x27, 0, 100, 60, 9, 0, 18, 0));
        settings.put(0x46 << 8, frame(0x46, 0, 150));
        records.clear();
        trainings.clear();
        heartSamples.clear();
        heartSent = 0;
        training = guided = null;
        if (minute == 0) {
            minute = (clock() / 86400 - 3) * 1440; // a new band: its memory starts three days back
        } else {
            minute = Math.max(minute, clock() / 60);
            Arrays.fill(today, 0);
        }
    }

    // ---------------------------------------------------------------- the wearer

    /** Local standard time in seconds, as the app sets it. */
    private long clock() {
        return System.currentTimeMillis() / 1000 + TimeZone.getDefault().getRawOffset() / 1000 + clockSkew;
    }

    private void advance() {
        for (long now = clock() / 60; minute < now; minute++) simulate(minute);
    }

    private void simulate(long m) {
        int ofDay = (int) (m % 1440), hour = ofDay / 60;
        if (ofDay == 0) Arrays.fill(today, 0);
        if (m % 180 == 0 && battery > 1) battery--;
        byte[] user = stored(0x21, 0);
        int sleepStart = (user[11] & 0xFF) * 60 + (user[12] & 0xFF), sleepEnd = (user[13] & 0xFF) * 60 + (user[14] & 0xFF);
        int asleepFor = Math.floorMod(ofDay - sleepStart, 1440);
        boolean asleep = asleepFor < Math.floorMod(sleepEnd - sleepStart, 1440);
        if (ofDay % 60 == 0) {
            double r = random.nextDouble();
            mode = r < 0.06 && hour >= 6 && hour < 22 ? RUN : r < 0.4 ? WALK : REST;
        }
        int steps = 0;
        if (asleep) {
            sleepStatus = random.nextInt(40) == 0 ? 0 : asleepFor % 90 >= 20 && asleepFor % 90 < 50 ? 2 : 1;
            hr = 50 + random.nextInt(10);
            slotSleep[ofDay % 6] = sleepStatus;
            slotAsleep = true;
        } else {
            sleepStatus = 0;
            steps = mode == RUN ? 140 + random.nextInt(35) : mode == WALK ? 60 + random.nextInt(60)
                    : random.nextInt(4) == 0 ? random.nextInt(20) : 0;
            hr = (mode == RUN ? 130 : mode == WALK ? 90 : 65) + random.nextInt(20);
        }
        boolean running = !asleep && mode == RUN;
        if (running && training == null) {
            training = new Training();
            training.start = m * 60;
        } else if (!running && training != null) {
            trainings.add(training);
            training = null;
        }
        move(steps, running, !asleep && mode == WALK && random.nextInt(20) == 0 ? 1 : 0, 60);
        slotHeart[2 * (ofDay % 6)] = hr;
        slotHeart[2 * (ofDay % 6) + 1] = hr + random.nextInt(3) - 1;
        if (ofDay % 60 == 59) heartSamples.add(new long[]{m * 60, hr});
        if (ofDay % 6 == 5) closeSlot(m);
    }

    /** Steps taken in this many seconds: stride and calories from the user info's height and weight. */
    private void move(int steps, boolean running, int floors, int seconds) {
        byte[] user = stored(0x21, 0);
        double metres = steps * (user[3] & 0xFF) * (running ? 0.0065 : 0.00415);
        double kcal = steps * (user[4] & 0xFF) * (running ? 0.0008 : 0.0005);
        double[] add = {steps, kcal, metres, steps > 0 ? seconds : 0, floors};
        for (int i = 0; i < 5; i++) today[i] += add[i];
        for (int i = 0; i < 4; i++) {
            slotWalk[i] += add[i];
            if (running) slotRun[i] += add[i];
        }
        slotRun[4] += floors;
        if (running && training != null) count(training, steps, kcal, metres, seconds);
        if (guided != null && !guidedPaused) count(guided, steps, kcal, metres, seconds);
    }

    private void count(Training t, int steps, double kcal, double metres, int seconds) {
        t.seconds += seconds;
        t.steps += steps;
        t.kcal += kcal;
        t.metres += metres;
        t.minHr = Math.min(t.minHr, hr);
        t.maxHr = Math.max(t.maxHr, hr);
        t.sumHr += hr * seconds;
    }

    private void closeSlot(long m) {
        int day = (int) (m / 1440), slot = (int) (m % 1440) / 6;
        if (slotWalk[0] > 0)
            addRecord(1, day, slot, (int) slotWalk[0], (int) Math.round(slotWalk[1] * 10), (int) slotWalk[2], (int) slotWalk[3] / 2);
        if (slotRun[0] > 0 || slotRun[4] > 0)
            addRecord(2, day, slot, (int) slotRun[0], (int) Math.round(slotRun[1] * 10), (int) slotRun[2], (int) slotRun[3] / 2,
                    0, (int) slotRun[4]);
        if (slotAsleep) addRecord(3, day, slot, slotSleep.clone());
        addRecord(4, day, slot, slotHeart.clone());
        Arrays.fill(slotWalk, 0);
        Arrays.fill(slotRun, 0);
        Arrays.fill(slotSleep, 0);
        slotAsleep = false;
    }

    private void addRecord(int type, int day, int slot, int... values) {
        int index = 0;
        for (Record r : records) if (r.type == type && r.day == day) index++;
        records.add(new Record(type, day, slot, index, values));
    }

    // ---------------------------------------------------------------- frames

    private void pushLive() {
        if (!authorised || sink == null) return;
        int[] l = live();
        byte[] f = frame(0x41);
        for (int i = 0; i < 4; i++) put(f, 2 + 2 * i, l[i], 2);
        f[10] = (byte) l[4];
        f[11] = (byte) l[5];
        f[12] = (byte) l[6];
        pushedSteps = l[0];
        send(f);
    }

    /** 0x4C: the guided training so far: [2..3] time in 2 s, [6..7] kcal x10, [8..9] m. */
    private void pushTraining() {
        if (!authorised || sink == null || guided == null) return;
        byte[] f = frame(0x4C);
        put(f, 2, guided.seconds / 2, 2);
        put(f, 6, Math.round(guided.kcal * 10), 2);
        put(f, 8, (long) guided.metres, 2);
        send(f);
    }

    private void send(byte[] f) {
        int sum = 0;
        for (int i = 0; i < 19; i++) sum += f[i];
        f[19] = (byte) sum;
        if (sink != null) sink.onNotify(f);
    }

    private static byte[] frame(int command, int... payload) {
        byte[] f = new byte[20];
        f[0] = (byte) command;
        for (int i = 0; i < payload.length; i++) f[1 + i] = (byte) payload[i];
        return f;
    }

    private static void putDate(byte[] f, long day) {
        LocalDate date = LocalDate.ofEpochDay(day);
        f[1] = (byte) (date.getYear() - 2000 + 30);
        f[2] = (byte) date.getMonthValue();
        f[3] = (byte) date.getDayOfMonth();
    }

    private static void put(byte[] f, int at, long value, int width) {
        for (int i = 0; i < width; i++) f[at + i] = (byte) (value >> 8 * i);
    }

    private static long get(byte[] f, int at, int width) {
        long value = 0;
        for (int i = width - 1; i >= 0; i--) value = value << 8 | (f[at + i] & 0xFF);
        return value;
    }

    private static UUID uuid(String short16) {
        return UUID.fromString("0000" + short16 + "-0000-1000-8000-00805F9B34FB");
    }
}
