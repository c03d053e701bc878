// A stand-in for the T7S smart lamp (a device, not rebuilt): a plain simulated lamp on 127.0.0.1.
//
// Joining a network. start() listens on UDP port EsptouchTask.TARGET_PORT of 127.0.0.1 and points
// the app's EspTouch there (the system property aipower.esptouch.host). It reads the frame from
// the datagram lengths as EsptouchTask's header describes (SSID, password, BSSID, checksum). The
// password field is the Wi-Fi password with the server's userDeviceId appended: the id is the last
// USER_DEVICE_ID_LENGTH characters (newUserDeviceId() makes one; the backend stand-in hands those
// out). The lamp keeps the network it joined, reports (userDeviceId, its MAC) to its Listener, then
// answers the sender on UDP port EsptouchTask.LISTEN_PORT with 11 bytes: (ssid length + password
// length + 9) & 0xFF, its MAC, its IPv4 address. A password too short to hold an id gets no answer.
// A frame sent again is answered again; the lamp reports each userDeviceId once.
//
// State. The lamp keeps what it shows (LampState) and lets a caller read it and change it with the
// commands below; stop() (or close()) frees the port.
//
// Firmware. The lamp runs a version ("v" and numbers with dots). update(version) starts an update
// to it: the lamp downloads the file for DOWNLOAD_MILLIS, installs it for INSTALL_MILLIS, then
// runs the new version.
package standin.lamp;

import com.melderel.apconnect.EsptouchTask;
import com.melderel.apconnect.util.TouchNetUtil;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LampDevice implements AutoCloseable {

    /** Hears of each network the lamp joins; called on the lamp's own thread. */
    public interface Listener {
        void provisioned(String userDeviceId, String mac);
    }

    public static final int USER_DEVICE_ID_LENGTH = 16;
    public static final long DOWNLOAD_MILLIS = 3000;
    public static final long INSTALL_MILLIS = 2000;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A new userDeviceId: USER_DEVICE_ID_LENGTH lower-case hex digits. */
    public static String newUserDeviceId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < USER_DEVICE_ID_LENGTH; i++) id.append(Character.forDigit(RANDOM.nextInt(16), 16));
        return id.toString();
    }

    private final String mac;
    private volatile Listener listener;
    private DatagramSocket socket;
    private Thread thread;

    private final LampState state = new LampState();
    private final Map<Integer, List<LampState.SceneColour>> sceneColours = new HashMap<>();
    private String ssid;
    private String bssid;
    private String wifiPassword;
    private String userDeviceId;
    private String firmware = "v1.0.9";
    private String updatingTo;
    private long updateStarted;

    /** mac as the app and the server write it, "aa:bb:cc:dd:ee:ff". */
    public LampDevice(String mac) {
        this.mac = mac;
    }

    public String mac() {
        return mac;
    }

    public LampDevice setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts listening for EspTouch and points the app's EspTouch at this machine. */
    public synchronized LampDevice start() {
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), EsptouchTask.TARGET_PORT));
        } catch (SocketException e) {
            throw new IllegalStateException("lamp: UDP port " + EsptouchTask.TARGET_PORT + " is taken", e);
        }
        System.setProperty("aipower.esptouch.host", socket.getLocalAddress().getHostAddress());
        thread = new Thread(this::listen, "lamp " + mac);
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        Thread running;
        synchronized (this) {
            if (socket == null) return;
            socket.close();
            running = thread;
        }
        try {
            running.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        stop();
    }

    private void listen() {
        byte[] buffer = new byte[EsptouchTask.GUIDE_BASE + 3];
        Map<Integer, Integer> frame = new HashMap<>();
        int index = -1;
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            int length = packet.getLength();
            if (length >= EsptouchTask.INDEX_BASE && length < EsptouchTask.GUIDE_BASE) {
                index = length - EsptouchTask.INDEX_BASE;
                continue;
            }
            if (index >= 0 && length >= EsptouchTask.VALUE_BASE && length <= EsptouchTask.VALUE_BASE + 255) {
                frame.put(index, length - EsptouchTask.VALUE_BASE);
                byte[] complete = complete(frame);
                if (complete != null) joinNetwork(complete, packet.getAddress());
            }
            index = -1;
        }
    }

    /** The frame once every byte is known and its checksum holds; a wrong checksum starts over. */
    private static byte[] complete(Map<Integer, Integer> frame) {
        if (!frame.containsKey(0) || !frame.containsKey(1)) return null;
        int n = frame.get(0) + frame.get(1) + 9;
        byte[] bytes = new byte[n];
        int sum = 0;
        for (int i = 0; i < n; i++) {
            Integer value = frame.get(i);
            if (value == null) return null;
            bytes[i] = (byte) (int) value;
            if (i < n - 1) sum += value;
        }
        frame.clear();
        return (sum & 0xFF) == (bytes[n - 1] & 0xFF) ? bytes : null;
    }

    private void joinNetwork(byte[] frame, InetAddress sender) {
        int ssidLength = frame[0] & 0xFF;
        int passwordLength = frame[1] & 0xFF;
        String password = new String(frame, 2 + ssidLength, passwordLength, StandardCharsets.UTF_8);
        if (password.length() < USER_DEVICE_ID_LENGTH) return;
        String id = password.substring(password.length() - USER_DEVICE_ID_LENGTH);
        byte[] b = Arrays.copyOfRange(frame, 2 + ssidLength + passwordLength, 2 + ssidLength + passwordLength + 6);
        boolean joined;
        synchronized (this) {
            joined = !id.equals(userDeviceId);
            ssid = new String(frame, 2, ssidLength, StandardCharsets.UTF_8);
            bssid = String.format("%02x:%02x:%02x:%02x:%02x:%02x", b[0], b[1], b[2], b[3], b[4], b[5]);
            wifiPassword = password.substring(0, password.length() - USER_DEVICE_ID_LENGTH);
            userDeviceId = id;
        }
        Listener listener = this.listener;
        if (joined && listener != null) listener.provisioned(id, mac);

        byte[] reply = new byte[EsptouchTask.REPLY_LENGTH];
        reply[0] = (byte) (ssidLength + passwordLength + 9);
        System.arraycopy(TouchNetUtil.parseBssid2bytes(mac), 0, reply, 1, 6);
        System.arraycopy(socket.getLocalAddress().getAddress(), 0, reply, 7, 4);
        try {
            socket.send(new DatagramPacket(reply, reply.length, sender, EsptouchTask.LISTEN_PORT));
        } catch (IOException ignored) {
            // Stopped meanwhile: the phone hears nothing, as from a lamp switched off.
        }
    }

    /** The SSID of the network it joined, or null. */
    public synchronized String ssid() {
        return ssid;
    }

    /** The BSSID it was told, "aa:bb:cc:dd:ee:ff", or null. */
    public synchronized String bssid() {
        return bssid;
    }

    /** The Wi-Fi password it was told (without the userDeviceId), or null. */
    public synchronized String wifiPassword() {
        return wifiPassword;
    }

    /** The userDeviceId that came with the password, or null. */
    public synchronized String userDeviceId() {
        return userDeviceId;
    }

    /** A copy of what the lamp shows now. */
    public synchronized LampState state() {
        return state.copy();
    }

    public synchronized void setPower(boolean on) {
        state.outletPowerState = on ? 1 : 0;
    }

    /** The colour light's brightness, 0-100; the kind of light stays. */
    public synchronized void setBrightness(int brightnessLevel) {
        state.brightnessLevel = brightnessLevel;
    }

    /** Colour light (control type 1); a null value keeps the last one. */
    public synchronized void setColour(Integer shHue, Integer shSaturation, Integer brightnessLevel) {
        if (shHue != null) state.shHue = shHue;
        if (shSaturation != null) state.shSaturation = shSaturation;
        if (brightnessLevel != null) state.brightnessLevel = brightnessLevel;
        showScene(1);
    }

    /** White light (control type 2); a null value keeps the last one. */
    public synchronized void setWhite(Integer colorTemperature, Integer brightnessTemp) {
        if (colorTemperature != null) state.colorTemperature = colorTemperature;
        if (brightnessTemp != null) state.brightnessTemp = brightnessTemp;
        showScene(2);
    }

    /**
     * A scene, control type 3-10. Types 7-10 keep their own colours: null colours keep the last
     * ones. A null speed keeps the last one.
     */
    public synchronized void setScene(int controlType, Integer sceneSpeed, List<LampState.SceneColour> colours) {
        if (colours != null) sceneColours.put(controlType, LampState.copyColours(colours));
        if (sceneSpeed != null) state.sceneSpeed = sceneSpeed;
        showScene(controlType);
    }

    private void showScene(int controlType) {
        state.controlType = controlType;
        state.sceneAttrList = LampState.copyColours(sceneColours.getOrDefault(controlType, new ArrayList<>()));
    }

    /** The firmware version it runs. */
    public synchronized String firmware() {
        return firmware;
    }

    /** A lamp that runs this firmware version. */
    public synchronized LampDevice firmware(String version) {
        firmware = version;
        return this;
    }

    /** Starts updating to this version. */
    public synchronized void update(String version) {
        updatingTo = version;
        updateStarted = System.currentTimeMillis();
    }

    /**
     * How the update goes: fileProp, the part downloaded (0-100), and processState: "downloading",
     * "updating" (installing), or "updated" once it runs the new version (or when none was started).
     */
    public synchronized Map<String, Object> updateProgress() {
        long elapsed = System.currentTimeMillis() - updateStarted;
        if (updatingTo != null && elapsed >= DOWNLOAD_MILLIS + INSTALL_MILLIS) {
            firmware = updatingTo;
            updatingTo = null;
        }
        Map<String, Object> progress = new HashMap<>();
        progress.put("fileProp", updatingTo == null ? 100 : (int) Math.min(100, elapsed * 100 / DOWNLOAD_MILLIS));
        progress.put("processState", updatingTo == null ? "updated" : elapsed < DOWNLOAD_MILLIS ? "downloading" : "updating");
        return progress;
    }
}
