package com.qiyukf.unicorn.link;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.im.session.MixPushTypes.AuthCallback;
import app.im.session.MixPushTypes.callback.AbortableCallback;
import app.im.session.cache.codec.pack.AttachmentType;
import app.im.session.cache.codec.pack.Session;
import app.im.session.internal.Call.AckRequest.ChannelHandler;
import app.im.session.internal.Call.AckRequest.OutboundAdapter;
import app.im.session.internal.Call.AttachmentType.SocketHelper;
import app.im.session.internal.Call.BaseTask.EncodingException;
import app.im.session.internal.Call.BaseTask.FrameDecoder;
import app.im.session.internal.Call.BaseTask.MessageEncoder;
import app.im.session.internal.Call.pipeline.Connection;
import app.im.session.internal.Call.pipeline.HandlerContext;
import app.im.session.internal.Call.pipeline.WritePromise;
import app.im.session.net.connection.callback.BaseTask;
import app.im.session.net.connection.executor.TaskExecutor;

/**
 * The link to the customer-service server: one socket channel whose frames are {@link LinkPacket}s,
 * written through the messaging layer's handler chain (an encoder, then the socket) and read
 * through its frame decoder. The first frame logs in (app key, device id), every other frame is a
 * command as SendMessageOption.toJSONObject writes it, or a chat message (it has a "msgType"). The
 * server address is the setting "qiyu.link" (host:port); without it the link stays down.
 */
public class LinkClient implements AbortableCallback, app.im.session.net.connection.callback.AbortableCallback {

    public static final String SETTING = "qiyu.link";

    public interface Listener {
        void onLogin(int code, String account);

        void onMessage(JSONObject message);

        void onClosed();
    }

    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    private volatile SocketChannel channel;
    private volatile boolean connecting;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, AuthCallback<Void>> pending = new ConcurrentHashMap<>();
    private final Connection connection = new Connection() {
        @Override
        public SocketChannel getChannel() {
            return channel;
        }

        @Override
        public boolean isConnecting() {
            return connecting;
        }

        @Override
        public ChannelHandler getListener() {
            return receiver;
        }
    };
    private final Receiver receiver = new Receiver();
    private final FrameDecoder decoder = new Decoder();
    private final MessageEncoder<LinkPacket> encoder = new Encoder();

    public LinkClient(Listener listener) {
        this.listener = listener;
        SocketWriter socket = new SocketWriter();
        decoder.setDelegate(new HandlerContext(connection, receiver));
        encoder.setDelegate(new HandlerContext(connection, socket));
        socket.setDelegate(new HandlerContext(connection, null));
    }

    public static String address() {
        return System.getProperty(SETTING);
    }

    @Override
    public TaskExecutor getAttachment() {
        return new TaskExecutor(Looper.getMainLooper());
    }

    /** Connects and logs in on a background thread; the listener hears the outcome on the main thread. */
    public void connect(String appKey, String deviceId) {
        String address = address();
        BaseTask connected = new BaseTask(this);
        connected.addListener(future -> {
            if (!future.isSuccess()) {
                listener.onLogin(408, null);
            }
        });
        writer.execute(() -> {
            try {
                if (TextUtils.isEmpty(address) || !address.contains(":")) {
                    throw new IOException("no link address");
                }
                int colon = address.lastIndexOf(':');
                SocketChannel c = SocketChannel.open();
                connecting = true;
                channel = c;
                c.socket().connect(new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1))), 5000);
                connecting = false;
                LinkPacket login = new LinkPacket(LinkPacket.SID_LINK, LinkPacket.CID_LOGIN);
                login.properties.putString(LinkPacket.TAG_APP_KEY, appKey);
                login.properties.putString(LinkPacket.TAG_DEVICE_ID, deviceId);
                encoder.write(login, null);
                connected.setSuccess();
                Thread reader = new Thread(() -> read(c), "qiyu-link");
                reader.setDaemon(true);
                reader.start();
            } catch (Exception e) {
                connecting = false;
                close();
                connected.setFailure(e);
            }
        });
    }

    private void read(SocketChannel c) {
        try {
            while (true) {
                // the decoder keeps each buffer it is handed while a frame is incomplete
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                if (c.read(buffer) < 0) {
                    break;
                }
                decoder.onMessage(buffer);
            }
        } catch (Exception e) {
            // the link went down
        }
        close();
        for (Integer key : pending.keySet()) {
            AuthCallback<Void> result = pending.remove(key);
            main.post(() -> result.complete(408, null));
        }
        main.post(listener::onClosed);
    }

    public synchronized boolean isConnected() {
        return channel != null && channel.isConnected();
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
        writer.execute(() -> {
            try {
                encoder.write(packet, null);
            } catch (Exception e) {
                pending.remove(id);
                main.post(() -> result.complete(408, null));
            }
        });
        return result;
    }

    public synchronized void close() {
        try {
            if (channel != null) {
                channel.close();
            }
        } catch (IOException ignored) {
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

    /** The end of the outbound chain: the frame goes out on the channel. */
    private final class SocketWriter extends OutboundAdapter {
        @Override
        public void write(Object message, WritePromise promise) {
            if (channel == null) {
                throw new EncodingException("link is down");
            }
            Exception closed = SocketHelper.getClosedException(connection);
            if (closed != null) {
                throw new EncodingException(closed);
            }
            try {
                ByteBuffer frame = (ByteBuffer) message;
                while (frame.hasRemaining()) {
                    channel.write(frame);
                }
            } catch (IOException e) {
                throw new EncodingException(e);
            }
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
