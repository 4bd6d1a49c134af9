package com.qiyukf.unicorn.link;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.im.session.MixPushTypes.AuthCallback;
import app.im.session.MixPushTypes.callback.AbortableCallback;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.pack.Session;
import app.im.session.internal.Call.AckRequest.ChannelHandler;
import app.im.session.internal.Call.AckRequest.OutboundAdapter;
import app.im.session.internal.Call.BaseTask.EncodingException;
import app.im.session.internal.Call.BaseTask.FrameDecoder;
import app.im.session.internal.Call.BaseTask.MessageEncoder;
import app.im.session.internal.Call.pipeline.HandlerContext;
import app.im.session.internal.Call.pipeline.WritePromise;
import app.im.session.net.Call.AbortableCallback.AckRequest;
import app.im.session.net.Call.AbortableCallback.BaseTask;
import app.im.session.net.Call.AckRequest.Config;
import app.im.session.net.Call.AckRequest.ConfigHolder;
import app.im.session.net.Call.AckRequest.IoHandler;
import app.im.session.net.connection.executor.TaskExecutor;

/**
 * The link to the customer-service server: an I/O session of the messaging layer
 * (app.im.session.net) whose frames are {@link LinkPacket}s, written through its handler chain (an
 * encoder, then the session) and read through its frame decoder. The first frame logs in (app
 * key, device id), every other frame is a command as SendMessageOption.toJSONObject writes it, or
 * a chat message (it has a "msgType"). The server address is the setting "qiyu.link"
 * (host:port); without it the link stays down.
 */
public class LinkClient implements AbortableCallback {

    public static final String SETTING = "qiyu.link";

    public interface Listener {
        void onLogin(int code, String account);

        void onMessage(JSONObject message);

        void onClosed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private ConfigHolder loop;
    private volatile app.im.session.net.Call.AbortableCallback.Session session;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, AuthCallback<Void>> pending = new ConcurrentHashMap<>();
    private final Receiver receiver = new Receiver();
    private final FrameDecoder decoder = new Decoder();
    private final MessageEncoder<LinkPacket> encoder = new Encoder();

    public LinkClient(Listener listener) {
        this.listener = listener;
        SocketWriter socket = new SocketWriter();
        decoder.setDelegate(new HandlerContext(null, receiver));
        encoder.setDelegate(new HandlerContext(null, socket));
        socket.setDelegate(new HandlerContext(null, null));
    }

    public static String address() {
        return System.getProperty(SETTING);
    }

    /** Connects and logs in on the session's loop; the listener hears the outcome on the main thread. */
    public synchronized void connect(String appKey, String deviceId) {
        String address = address();
        try {
            int colon = address.lastIndexOf(':');
            String host = address.substring(0, colon);
            int port = Integer.parseInt(address.substring(colon + 1));
            close();
            loop = new ConfigHolder("qiyu-link");
            session = app.im.session.net.Call.AbortableCallback.AbortableCallback.open(loop, new TaskExecutor(Looper.getMainLooper()));
            SparseArray<Object> options = new SparseArray<>();
            options.put(1, true); // TCP_NODELAY
            app.im.session.net.Call.AbortableCallback.Session opening = session;
            // started from the loop itself, so the listener is in place before the connect can end
            loop.execute(() -> opening.getLength(host, port, options, s -> s.attach(new Inbound()), 5000).future().addListener(future -> {
                if (!future.isSuccess()) {
                    close();
                    listener.onLogin(408, null);
                    return;
                }
                LinkPacket login = new LinkPacket(LinkPacket.SID_LINK, LinkPacket.CID_LOGIN);
                login.properties.putString(LinkPacket.TAG_APP_KEY, appKey);
                login.properties.putString(LinkPacket.TAG_DEVICE_ID, deviceId);
                encoder.write(login, null);
            }));
        } catch (Exception e) {
            // no address (or none that parses), or no loop
            main.post(() -> listener.onLogin(408, null));
        }
    }

    // The link went down: what waits for an answer gets 408.
    private void closed() {
        for (Integer key : pending.keySet()) {
            AuthCallback<Void> result = pending.remove(key);
            main.post(() -> result.complete(408, null));
        }
        main.post(listener::onClosed);
    }

    @Override
    public AuthCallback<Void> call(SendMessageOption option) {
        return send(option.toJSONObject());
    }

    /**
     * Sends a chat message or a command under a serial number; the result is the code the server
     * acknowledges it with, 408 when the link is down.
     */
    public AuthCallback<Void> send(JSONObject message) {
        AuthCallback<Void> result = new AuthCallback<>();
        int id = seq.incrementAndGet();
        pending.put(id, result);
        LinkPacket packet = new LinkPacket(LinkPacket.SID_MSG, LinkPacket.CID_SEND);
        packet.serial = id;
        packet.properties.putString(LinkPacket.TAG_BODY, message.toString());
        try {
            encoder.write(packet, new Unsent(id));
        } catch (EncodingException e) {
            new Unsent(id).fail();
        }
        return result;
    }

    public synchronized void close() {
        if (session != null) {
            app.im.session.net.Call.AbortableCallback.Session closing = session;
            loop.execute(() -> closing.SCOPE_ALL().cancel());
            loop.close();
            session = null;
        }
    }

    /** A send whose write failed is answered 408 at once. */
    private final class Unsent implements WritePromise, app.im.session.net.connection.callback.AttachmentType {
        private final int id;

        Unsent(int id) {
            this.id = id;
        }

        void fail() {
            AuthCallback<Void> result = pending.remove(id);
            if (result != null) {
                main.post(() -> result.complete(408, null));
            }
        }

        @Override
        public void operationComplete(app.im.session.net.connection.callback.BaseTask future) {
            if (!future.isSuccess()) {
                fail();
            }
        }
    }

    /** Cuts the bytes read into frames, each handed on as a LinkPacket. */
    private static final class Decoder extends FrameDecoder {
        @Override
        protected void decode(ByteBuffer input, List<Object> output) {
            AttachmentType reader = new AttachmentType(input);
            int length;
            try {
                length = reader.readVarint();
            } catch (Session partial) {
                return;
            }
            if (reader.remaining() < length) {
                return;
            }
            byte[] body = new byte[length];
            input.position(input.position() + input.remaining() - reader.remaining());
            input.get(body);
            output.add(LinkPacket.read(new AttachmentType(body)));
        }
    }

    private static final class Encoder extends MessageEncoder<LinkPacket> {
        Encoder() {
            super(LinkPacket.class);
        }

        @Override
        protected ByteBuffer encode(LinkPacket packet) {
            return packet.frame();
        }
    }

    /** The end of the outbound chain: the frame goes to the session, which writes it on its loop. */
    private final class SocketWriter extends OutboundAdapter {
        @Override
        public void write(Object message, WritePromise promise) {
            app.im.session.net.Call.AbortableCallback.Session current = session;
            if (current == null) {
                throw new EncodingException("link is down");
            }
            BaseTask written = current.getPosition(message);
            if (promise instanceof Unsent) {
                written.future().addListener((Unsent) promise);
            }
        }
    }

    /** The session's inbound handler: the bytes read go to the frame decoder. */
    private final class Inbound implements Config, IoHandler {
        @Override
        public void NO_TAG(AckRequest node) {
        }

        @Override
        public void write(ByteBuffer data) {
            decoder.onMessage(data);
        }

        @Override
        public void onClosed() {
            closed();
        }

        @Override
        public void close() {
        }

        @Override
        public void onError(Throwable error) {
            LinkClient.this.close();
        }
    }

    /** The end of the inbound chain: answers, the login and the server's messages. */
    private final class Receiver implements ChannelHandler {
        @Override
        public void onMessage(Object message) {
            LinkPacket packet = (LinkPacket) message;
            if (packet.is(LinkPacket.SID_LINK, LinkPacket.CID_LOGIN)) {
                String account = packet.properties.getString(LinkPacket.TAG_ACCOUNT);
                main.post(() -> listener.onLogin(packet.code, account));
            } else if (packet.is(LinkPacket.SID_MSG, LinkPacket.CID_SEND)) {
                AuthCallback<Void> result = pending.remove(packet.serial);
                if (result != null) {
                    main.post(() -> result.complete(packet.code, null));
                }
            } else if (packet.is(LinkPacket.SID_MSG, LinkPacket.CID_PUSH)) {
                try {
                    JSONObject json = new JSONObject(packet.properties.getString(LinkPacket.TAG_BODY));
                    main.post(() -> listener.onMessage(json));
                } catch (Exception e) {
                    onError(e);
                }
            }
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void end() {
        }

        @Override
        public void setDelegate(HandlerContext context) {
        }

        @Override
        public void onError(Throwable error) {
            // a frame the module cannot read ends the link, as a broken socket does
            close();
        }
    }
}
