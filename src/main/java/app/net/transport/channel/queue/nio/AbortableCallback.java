/*
 * Wraps a non-blocking SocketChannel with a FIFO queue of pending writes, each paired with a task
 * that is signalled once its buffer is fully sent. The expected order is configure, which opens
 * the channel and applies options, then register, which stores the key used to request OP_CONNECT
 * or OP_WRITE, then connect and, when the selector reports readiness, finishConnect. write appends
 * to the queue and flushes it in order, and close fails every queued task.
 */
package app.net.transport.channel.queue.nio;

import android.util.SparseArray;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.net.transport.channel.queue.core.BaseTask;
import app.net.transport.channel.queue.core.ConnectionManager;
import app.net.transport.channel.queue.errors.ChannelErrors;

public final class AbortableCallback {

    /**
     * Pairs an outgoing buffer with the task to notify; the buffer's position advances as bytes
     * are written.
     */
    private static final class Call {
        Call(ByteBuffer buffer, BaseTask task) {
            this.buffer = buffer;
            this.task = task;
        }
        ByteBuffer buffer;
        BaseTask task;
    }

    /**
     * Set while flush drains the queue, so a nested flush call returns at once instead of
     * iterating the list again.
     */
    private boolean flushing;
    private SocketChannel channel;
    private final List<Call> pending;
    private SelectionKey selectionKey;
    private ConnectionManager managerCallback;

    public AbortableCallback(ConnectionManager callback) {
        pending = new LinkedList<Call>();
        flushing = false;
        managerCallback = callback;
    }

    /**
     * Returns true only when the buffer has no bytes left and task.create() has been called; false
     * keeps the call queued. The counter runs from 9 up to 16, so at most seven writes are tried
     * per call.
     */
    private boolean writeBuffer(ByteBuffer buffer, BaseTask task) {
        boolean hasMoreWrites = true;
        if (buffer.remaining() == 0) {
            task.create();
            return true;
        }

        try {
            int i = 9;
            while (i < 16) {
                int bytesSent;
                bytesSent = channel.write(buffer);
                // A zero-byte write means the socket send buffer is full, so the loop stops with i
                // still below 16 and OP_WRITE is requested.
                if (bytesSent == 0)
                    break;
                if (buffer.remaining() <= 0) {
                    task.create();
                    return true;
                }
                i++;
            }
            // Out of attempts: continue on the executor instead of waiting for OP_WRITE
            hasMoreWrites = i < 16;

            if (hasMoreWrites) {
                selectionKey.interestOps(SelectionKey.OP_WRITE);
            } else {
                Runnable task1 = () -> flush();
                managerCallback.getExecutor().execute(task1);
            }
        } catch (Throwable e) {
            // Errors go to the handler and the call stays queued, since false is returned.
            managerCallback.getErrorHandler().onError(e);
        }
        return false;
    }

    private boolean doConnect(SocketAddress remote) throws Exception {
        try {
            // On a non-blocking channel this returns false while the handshake is in progress;
            // selectionKey must already be set by register.
            boolean connected = channel.connect(remote);
            if (!connected)
                selectionKey.interestOps(SelectionKey.OP_CONNECT);
            return connected;
        } catch (Throwable e) {
            try {
                channel.close();
            } catch (IOException e1) {
            }
            throw e;
        }
    }

    public final boolean isOpen() {
        return channel != null && channel.isOpen();
    }

    public final void close() throws IOException {
        channel.close();
        // Each queued task receives the closed-channel error through getLength, then the queue is
        // emptied so no later flush touches them.
        for (Call call : pending) {
            call.task.getLength(ChannelErrors.closedError(managerCallback));
        }
        pending.clear();
    }

    public final SelectionKey register(Selector selector, ConnectionManager callback) throws ClosedChannelException {
        // Registered with no interest ops; connect and writeBuffer set them later, and the manager
        // becomes the key attachment.
        selectionKey = channel.register(selector, 0, callback);
        return selectionKey;
    }

    public final boolean isConnected() {
        return channel != null && channel.isOpen() && channel.isConnected();
    }

    public final void write(ByteBuffer buffer, BaseTask task) {
        pending.add(new Call(buffer, task));
        flush();
    }

    public final boolean connect(SocketAddress remote) throws Exception {
        return doConnect(remote);
    }

    public final <T> void configure(SparseArray<Object> map) throws Exception {
        channel = SelectorProvider.provider().openSocketChannel();
        channel.configureBlocking(false);

        // Keys use the java.net.SocketOptions ids
        for (int i = 0; i < map.size(); i++) {
            int key = map.keyAt(i);
            Object value = map.valueAt(i);
            if (key == 4098) {
                channel.socket().setReceiveBufferSize((int) value);
                continue;
            }

            if (key == 4097) {
                channel.socket().setSendBufferSize((int) value);
                continue;
            }

            if (key == 1) {
                channel.socket().setTcpNoDelay((boolean) value);
                continue;
            }

            if (key == 8) {
                channel.socket().setKeepAlive((boolean) value);
                continue;
            }

            if (key == 128) {
                int linger = (int) value;
                // A positive value enables linger with that timeout, and zero or negative disables
                // it: 5 gives setSoLinger(true, 5), 0 gives setSoLinger(false, 0).
                channel.socket().setSoLinger(linger > 0, linger);
                continue;
            }

            if (key == 3) {
                channel.socket().setTrafficClass((int) value);
                continue;
            }

            if (key == 4) {
                channel.socket().setReuseAddress((boolean) value);
            }
        }
    }

    public final void flush() {
        if (flushing)
            return;
        flushing = true;

        Iterator<Call> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Call call = iterator.next();
            // The first call that cannot finish stops the loop, so later buffers never overtake
            // it; finished calls are removed.
            if (!writeBuffer(call.buffer, call.task)) {
                break;
            } else {
                iterator.remove();
            }
        }
        flushing = false;
    }

    public final boolean isFlushing() {
        return flushing;
    }

    public final void finishConnect() throws Exception {
        // A connect that is still unfinished here is treated as fatal rather than retried.
        if (!channel.finishConnect()) {
            throw new Error();
        }
    }

    public final int read(ByteBuffer buffer) throws IOException {
        // Returns the byte count, or -1 at end of stream.
        return channel.read(buffer);
    }
}
