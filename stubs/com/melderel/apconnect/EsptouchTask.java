// A replacement of EspTouch's EsptouchTask (Espressif's smart-config library, repackaged in the app as
// com.melderel.apconnect and not served), written from its callers in this tree. It does the work
// for real over UDP, with its own length encoding described below.
//
// Sending. Datagrams go to UDP port 7001 of 255.255.255.255, or of the host named by the Java
// system property aipower.esptouch.host when it is set. Their content is zeros: only the LENGTH of
// each datagram carries information, so a lamp that only sees frame sizes can read it.
//   The frame F is the byte sequence
//     F = [ssidLen, pwdLen, ssid bytes..., password bytes..., bssid (6 bytes), checksum]
//   where checksum = (sum of all bytes before it) & 0xFF; so F has ssidLen + pwdLen + 9 bytes.
//   A round is: four guide datagrams of lengths 1003, 1002, 1001, 1000 (the start marker), then for
//   each i from 0 to F.length - 1 an index datagram of length 400 + i followed by a value datagram
//   of length 100 + F[i] (F[i] read unsigned, 0..255).
//   Rounds repeat, one datagram every 5 ms, for the first three quarters of the timeout.
// Decoding (what the lamp does). A length in 400..999 sets the pending index i = length - 400; a
//   length in 100..355 that comes directly after an index datagram gives F[i] = length - 100; any
//   other length (the guide among them) clears the pending index. Once F[0] and F[1] are known the
//   frame has n = F[0] + F[1] + 9 bytes; when all n are known and the checksum matches, F is
//   complete (on a mismatch the lamp starts collecting again). The password is F[2 + F[0] ..].
// Reply. The lamp answers with one 11-byte datagram to UDP port 18266 of the sender's address:
//   byte 0 = (ssidLen + pwdLen + 9) & 0xFF, then its MAC (6 bytes), then its IPv4 address (4 bytes).
//   The task listens on port 18266 until the timeout (default 60 s; the Java system property
//   aipower.esptouch.timeout, in milliseconds, overrides it). An 11-byte reply whose first byte
//   matches succeeds; other datagrams are ignored.
// interrupt() closes both sockets and ends executeForResult with a cancelled result; so does an
// interrupt of the thread running it.
package com.melderel.apconnect;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {

    public static final int TARGET_PORT = 7001;
    public static final int LISTEN_PORT = 18266;
    public static final int REPLY_LENGTH = 11;

    public static final int GUIDE_BASE = 1000;
    public static final int INDEX_BASE = 400;
    public static final int VALUE_BASE = 100;

    private static final long DEFAULT_TIMEOUT = 60000;
    private static final int INTERVAL = 5;

    private final byte[] ssid;
    private final byte[] bssid;
    private final byte[] password;

    private boolean broadcast = true;
    private IEsptouchListener listener;

    private volatile boolean interrupted = false;
    private DatagramSocket sendSocket;
    private DatagramSocket listenSocket;

    /**
     * context is taken for the caller's signature; nothing here needs it.
     */
    public EsptouchTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void interrupt() {
        interrupted = true;
        closeSockets();
    }

    @Override
    public IEsptouchResult executeForResult() {
        // Each length has to fit in one byte of the frame.
        if (ssid.length > 255 || password.length > 255 || bssid.length != 6) {
            return new Result(false, false);
        }
        int[] lengths = encode(ssid, bssid, password);
        int expected = (ssid.length + password.length + 9) & 0xFF;
        long timeout = Long.getLong("aipower.esptouch.timeout", DEFAULT_TIMEOUT);
        long start = System.currentTimeMillis();
        long sendUntil = start + timeout * 3 / 4;
        long until = start + timeout;
        try {
            synchronized (this) {
                if (interrupted) return new Result(false, true);
                listenSocket = new DatagramSocket(null);
                listenSocket.setReuseAddress(true);
                listenSocket.bind(new InetSocketAddress(LISTEN_PORT));
                sendSocket = new DatagramSocket();
                sendSocket.setBroadcast(broadcast);
            }
            InetAddress target = InetAddress.getByName(System.getProperty("aipower.esptouch.host", "255.255.255.255"));
            byte[] zeros = new byte[GUIDE_BASE + 3];
            byte[] reply = new byte[64];
            int next = 0;
            long now;
            while ((now = System.currentTimeMillis()) < until) {
                if (interrupted || Thread.currentThread().isInterrupted()) {
                    return new Result(false, true);
                }
                if (now < sendUntil) {
                    sendSocket.send(new DatagramPacket(zeros, lengths[next], target, TARGET_PORT));
                    next = (next + 1) % lengths.length;
                }
                // The receive wait is also the gap between two datagrams.
                listenSocket.setSoTimeout((int) Math.max(1, Math.min(INTERVAL, until - now)));
                DatagramPacket packet = new DatagramPacket(reply, reply.length);
                try {
                    listenSocket.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if (packet.getLength() == REPLY_LENGTH && (reply[0] & 0xFF) == expected) {
                    Result result = new Result(true, false);
                    if (listener != null) listener.onEsptouchResultAdded(result);
                    return result;
                }
            }
            return new Result(false, false);
        } catch (IOException e) {
            // A socket closed by interrupt() ends up here as well.
            return new Result(false, interrupted);
        } finally {
            closeSockets();
        }
    }

    private synchronized void closeSockets() {
        if (sendSocket != null) sendSocket.close();
        if (listenSocket != null) listenSocket.close();
    }

    /**
     * The datagram lengths of one round, as the header describes.
     */
    static int[] encode(byte[] ssid, byte[] bssid, byte[] password) {
        List<Integer> frame = new ArrayList<>();
        frame.add(ssid.length);
        frame.add(password.length);
        for (byte b : ssid) frame.add(b & 0xFF);
        for (byte b : password) frame.add(b & 0xFF);
        for (byte b : bssid) frame.add(b & 0xFF);
        int sum = 0;
        for (int b : frame) sum += b;
        frame.add(sum & 0xFF);

        int[] lengths = new int[4 + frame.size() * 2];
        for (int i = 0; i < 4; i++) {
            lengths[i] = GUIDE_BASE + 3 - i;
        }
        for (int i = 0; i < frame.size(); i++) {
            lengths[4 + i * 2] = INDEX_BASE + i;
            lengths[5 + i * 2] = VALUE_BASE + frame.get(i);
        }
        return lengths;
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;

        Result(boolean suc, boolean cancelled) {
            this.suc = suc;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
