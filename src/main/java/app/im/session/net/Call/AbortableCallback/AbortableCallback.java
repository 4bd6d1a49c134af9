package app.im.session.net.Call.AbortableCallback;

import android.util.SparseArray;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.concurrent.Executor;

import app.im.session.net.Call.AckRequest.ConfigHolder;
import app.im.session.net.connection.executor.TaskExecutor;
import app.net.transport.channel.queue.core.ConnectionManager;

/**
 * The channel of a session: the non-blocking socket (the transport's NIO channel) registered with
 * the session's loop, which hands it the ready events.
 */
public final class AbortableCallback implements ConnectionManager, ConfigHolder.Ready,
        app.im.session.net.connection.callback.AbortableCallback {

    /** Whether the channel is connected (peek), and finishing a pending connect (finish). */
    public final class Status {
        public boolean peek() {
            return channel.isConnected();
        }

        public void finish() throws Exception {
            channel.finishConnect();
        }
    }

    private final ConfigHolder loop;
    private final TaskExecutor executor;
    private final app.net.transport.channel.queue.nio.AbortableCallback channel = new app.net.transport.channel.queue.nio.AbortableCallback(this);
    private final Status status = new Status();
    private SelectionKey key;
    private Session session;

    private AbortableCallback(ConfigHolder loop, TaskExecutor executor) {
        this.loop = loop;
        this.executor = executor;
    }

    /** A new session on the loop; its outcomes are told on the executor's thread. */
    public static Session open(ConfigHolder loop, TaskExecutor executor) {
        AbortableCallback channel = new AbortableCallback(loop, executor);
        channel.session = new Session(channel, loop);
        return channel.session;
    }

    public SelectionKey getKey() {
        return key;
    }

    public Status getStatus() {
        return status;
    }

    /** Opens the socket with these options (java.net.SocketOptions ids) and registers it with the loop. */
    public void SCOPE_ALL(SparseArray<Object> options) throws Exception {
        channel.configure(options);
        key = channel.register(loop.selector(), this);
    }

    boolean connect(SocketAddress address) throws Exception {
        return channel.connect(address);
    }

    void write(ByteBuffer buffer, BaseTask task) {
        channel.write(buffer, task);
    }

    /** Closes the channel; the session's handlers hear of it when it was connected. */
    public void cancel() {
        boolean connected = channel.isConnected();
        if (key != null) {
            key.cancel();
        }
        try {
            if (channel.isOpen()) {
                channel.close();
            }
        } catch (IOException ignored) {
        }
        if (connected) {
            session.onClosed();
        }
    }

    @Override
    public void ready(SelectionKey selected) {
        try {
            if (selected.isConnectable()) {
                session.get();
                if (selected.isValid()) {
                    selected.interestOps(selected.interestOps() & ~SelectionKey.OP_CONNECT);
                }
                return;
            }
            if (selected.isWritable()) {
                selected.interestOps(SelectionKey.OP_READ);
                channel.flush();
            }
            if (selected.isValid() && selected.isReadable()) {
                ByteBuffer buffer = ByteBuffer.allocate(8192);
                if (channel.read(buffer) < 0) {
                    cancel();
                } else if (buffer.position() > 0) {
                    session.write(buffer);
                }
            }
        } catch (Exception e) {
            session.onError(e);
            cancel();
        }
    }

    @Override
    public Executor getExecutor() {
        return loop;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return session::onError;
    }

    @Override
    public TaskExecutor getAttachment() {
        return executor;
    }
}
