// Part of the stand-in for the app's backend (see StandInServer): the WebSocket endpoints of the live chat.
package com.tornerex.qianfeng.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The live rooms' WebSocket endpoints, ws://…/api/websocket/live/{chat|anchor}/{liveId}/{userId}
 * (userId empty when logged out), on a socket of their own: the small server side of RFC 6455 that
 * the app needs. It answers the upgrade handshake, keeps each socket in its live's room, answers
 * pings and closes, and sends a room's sockets what {@link #broadcast} is given, as text frames.
 */
public final class LiveSockets implements Closeable {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final Pattern PATH = Pattern.compile("/api/websocket/live/(chat|anchor)/([^/]+)/[^/]*");
    private static final int TEXT = 0x1, CLOSE = 0x8, PING = 0x9, PONG = 0xA;

    private final ServerSocket server;
    private final Map<String, Set<Peer>> rooms = new ConcurrentHashMap<>();

    private LiveSockets(ServerSocket server) {
        this.server = server;
    }

    static LiveSockets start() throws IOException {
        LiveSockets sockets = new LiveSockets(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()));
        thread(sockets::accept);
        return sockets;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** Sends the text to every socket open in the live's room. */
    public void broadcast(String liveId, String text) {
        byte[] payload = text.getBytes(StandardCharsets.UTF_8);
        for (Peer peer : rooms.getOrDefault(liveId, Set.of())) peer.send(TEXT, payload);
    }

    /** How many sockets are open in the live's room. */
    public int open(String liveId) {
        return rooms.getOrDefault(liveId, Set.of()).size();
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                thread(() -> serve(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            Matcher path = PATH.matcher(request.length > 1 ? request[1] : "");
            String key = headers.get("sec-websocket-key");
            OutputStream out = socket.getOutputStream();
            if (!path.matches() || key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            Peer peer = new Peer(new BufferedOutputStream(out));
            Set<Peer> room = rooms.computeIfAbsent(path.group(2), id -> ConcurrentHashMap.newKeySet());
            room.add(peer);
            try {
                readFrames(in, peer);
            } finally {
                room.remove(peer);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Reads the client's frames until it closes: pings are answered, a close is returned; text is not used here. */
    private static void readFrames(InputStream in, Peer peer) throws IOException {
        while (true) {
            int first = in.read(), second = in.read();
            if (first < 0 || second < 0) return;
            long length = second & 0x7F;
            if (length == 126) length = readNumber(in, 2);
            else if (length == 127) length = readNumber(in, 8);
            // a client must mask what it sends (RFC 6455 5.1): otherwise the connection is closed with 1002
            if ((second & 0x80) == 0) {
                peer.send(CLOSE, new byte[]{0x03, (byte) 0xEA});
                return;
            }
            byte[] mask = in.readNBytes(4);
            byte[] payload = in.readNBytes((int) length);
            if (payload.length < length) return;
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = first & 0x0F;
            if (opcode == CLOSE) {
                peer.send(CLOSE, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                return;
            }
            if (opcode == PING) peer.send(PONG, payload);
        }
    }

    private static long readNumber(InputStream in, int bytes) throws IOException {
        long value = 0;
        for (int i = 0; i < bytes; i++) value = (value << 8) | in.read();
        return value;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) if (c != '\r') line.append((char) c);
        return line.toString();
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void thread(Runnable task) {
        Thread thread = new Thread(task, "live-sockets");
        thread.setDaemon(true);
        thread.start();
    }

    /** One open socket; frames from the server are sent unmasked, one at a time. */
    private static final class Peer {
        private final OutputStream out;

        Peer(OutputStream out) {
            this.out = out;
        }

        synchronized void send(int opcode, byte[] payload) {
            try {
                out.write(0x80 | opcode);
                if (payload.length < 126) {
                    out.write(payload.length);
                } else if (payload.length < 65536) {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xFF);
                } else {
                    out.write(127);
                    for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift) & 0xFF);
                }
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                // the reading side sees the broken socket and takes the peer out of its room
            }
        }
    }
}
