package com.qiyukf.unicorn.link;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;

import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.im.session.MixPushTypes.AuthCallback;
import app.im.session.MixPushTypes.callback.AbortableCallback;

/**
 * The link to the customer-service server: one socket, each frame a 4-byte length and a UTF-8
 * JSON object. The first frame logs in ({"login": {appKey, deviceId}}), every other frame is a
 * command as SendMessageOption.toJSONObject writes it, or a chat message (it has a "msgType"). The server address is the setting
 * "qiyu.link" (host:port); without it the link stays down.
 */
public class LinkClient implements AbortableCallback {

    public static final String SETTING = "qiyu.link";

    public interface Listener {
        void onLogin(int code, String account);

        void onMessage(JSONObject message);

        void onClosed();
    }

    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private Socket socket;
    private DataOutputStream out;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, AuthCallback<Void>> pending = new ConcurrentHashMap<>();

    public LinkClient(Listener listener) {
        this.listener = listener;
    }

    public static String address() {
        return System.getProperty(SETTING);
    }

    /** Connects and logs in on a background thread; the listener hears the outcome on the main thread. */
    public void connect(String appKey, String deviceId) {
        String address = address();
        if (TextUtils.isEmpty(address) || !address.contains(":")) {
            main.post(() -> listener.onLogin(408, null));
            return;
        }
        writer.execute(() -> {
            try {
                int colon = address.lastIndexOf(':');
                Socket s = new Socket();
                s.connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 5000);
                synchronized (this) {
                    socket = s;
                    out = new DataOutputStream(s.getOutputStream());
                }
                JSONObject login = new JSONObject().put("appKey", appKey).put("deviceId", deviceId);
                write(new JSONObject().put("login", login));
                Thread reader = new Thread(() -> read(s), "qiyu-link");
                reader.setDaemon(true);
                reader.start();
            } catch (Exception e) {
                main.post(() -> listener.onLogin(408, null));
            }
        });
    }

    private void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] frame = new byte[in.readInt()];
                in.readFully(frame);
                JSONObject json = new JSONObject(new String(frame, StandardCharsets.UTF_8));
                JSONObject login = json.optJSONObject("login");
                if (json.has("ack")) {
                    AuthCallback<Void> result = pending.remove(json.getInt("ack"));
                    int code = json.optInt("code");
                    if (result != null) {
                        main.post(() -> result.complete(code, null));
                    }
                    continue;
                }
                main.post(() -> {
                    if (login != null) {
                        listener.onLogin(login.optInt("code"), login.optString("account", null));
                    } else {
                        listener.onMessage(json);
                    }
                });
            }
        } catch (Exception e) {
            close();
            for (Integer key : pending.keySet()) {
                AuthCallback<Void> result = pending.remove(key);
                main.post(() -> result.complete(408, null));
            }
            main.post(listener::onClosed);
        }
    }

    private synchronized void write(JSONObject json) throws IOException {
        if (out == null) {
            throw new IOException("link is down");
        }
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    public synchronized boolean isConnected() {
        return socket != null && !socket.isClosed();
    }

    @Override
    public AuthCallback<Void> call(SendMessageOption option) {
        return send(option.toJSONObject());
    }

    /**
     * Sends a chat message or a command under a sequence number; the result is the code the server
     * acknowledges it with ({"ack": seq, "code"}), 408 when the link is down.
     */
    public AuthCallback<Void> send(JSONObject message) {
        AuthCallback<Void> result = new AuthCallback<>();
        int id = seq.incrementAndGet();
        pending.put(id, result);
        writer.execute(() -> {
            try {
                write(message.put("seq", id));
            } catch (Exception e) {
                pending.remove(id);
                main.post(() -> result.complete(408, null));
            }
        });
        return result;
    }

    public synchronized void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        out = null;
    }
}
