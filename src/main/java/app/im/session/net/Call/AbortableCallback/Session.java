/*
 * Drives one network session on top of an AbortableCallback and a ConfigHolder, whose executor
 * runs most of the work. The constructor links a BaseNode and an AvatarCache into a two-way chain,
 * and attach splices each Config's node into it. getLength starts a connect: it either completes
 * at once or parks the task in create and arms a ConnectTimeout. get or fail later settles that
 * task exactly once. Writes, close and stop go to the IoHandler found through NO_TAG.peek().
 */
package app.im.session.net.Call.AbortableCallback;

import android.os.SystemClock;
import android.util.SparseArray;

import app.im.session.net.Call.AckRequest.Config;
import app.im.session.net.Call.AckRequest.ConfigHolder;
import app.im.session.net.Call.AckRequest.IoHandler;
import app.im.session.net.Call.AckRequest.Transport;
import app.im.session.net.Call.util.SessionUtils;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public final class Session {

    public Session(AbortableCallback key, ConfigHolder config) {
        this.SCOPE_ALL = key;
        getLength = config;
        NO_TAG = new AvatarCache(this);
        getPosition = new BaseNode(this);

        // Cross-link the two nodes so the chain is complete before any attach inserts nodes
        // between them.
        NO_TAG.getPosition = getPosition;
        getPosition.NO_TAG = NO_TAG;
    }

    public final ConfigHolder getConfig() {
        return getLength;
    }

    /**
     * Adds OP_READ to the key's interest set only when it is missing; an invalid key is left
     * alone.
     */
    private void updateInterest() {
        final AbortableCallback key = SCOPE_ALL;
        try {
            SelectionKey sk = SCOPE_ALL.getKey();
            if (! sk.isValid()) return;
            int ops = sk.interestOps();
            if ((ops & SelectionKey.OP_READ) == 0) {
                sk.interestOps(ops | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            // The error is reported later on the executor, while the key is cancelled right away.
            getLength.execute(new Runnable() {
                @Override
                public final void run () {
                    NO_TAG.onError(e);
                }
            });
            key.cancel();
        }
    }

    public final void onError (Throwable id) {
        this.NO_TAG.onError(id);
    }

    private final class ApiResult implements Runnable {
        public ApiResult(AckRequest ackRequest, Object name, BaseTask id) {
            this.id = ackRequest;
            this.name = name;
            this.icon = id;
        }

        @Override
        public final void run () {
            try {
                AckRequest request = id;
                Object o = name;
                BaseTask task = icon;
                
                // An inactive status fails the task without consulting the chain.
                if (! SCOPE_ALL.getStatus().peek() ) {
                    task.getLength(SessionUtils.inactiveError(SCOPE_ALL));
                    return;
                }

                Transport rpc = request.next();
                if (rpc != null) {
                    rpc.getLength(o, task);
                }
            } finally {
                id = null;
                name = null;
                icon = null;
            }
        }

        private AckRequest id;

        private Object name;

        private BaseTask icon;
    }

    public final void connect() {
        // When isOpen reports true the call runs on the current thread; otherwise
        // SessionUtils.runOn decides where it runs.
        if (this.getLength.isOpen()) {
            getPosition.next().SCOPE_ALL(new BaseTask(SCOPE_ALL));
            return;
        }

        SessionUtils.runOn(getLength, new Runnable() {
            @Override
            public final void run() {
                getPosition.next().SCOPE_ALL(new BaseTask(SCOPE_ALL));
            }
        });
    }

    /**
     * Returns the task at once; it is settled later by the queued ApiResult.
     */
    public final BaseTask getPosition(Object name) {
        BaseTask id = new BaseTask(SCOPE_ALL);
        ApiResult requst = new ApiResult (getPosition, name, id);
        SessionUtils.runOn(getLength, requst);
        return id;
    }

    public final void get () {
        try {
            SCOPE_ALL.getStatus().finish();
            // fail(null) completes the pending connect task successfully and clears create, so the
            // catch below reaches a task only if finish threw first.
            fail(null);

            if (SCOPE_ALL.getStatus().peek())
                this.updateInterest();
        } catch (Throwable e) {
            fail(e);
        } finally {
            if (setKind != null) {
                setKind.cancel();
                setKind = null;
            }
            create = null;
        }
    }

    public final void attach(Config config) {
        AckRequest pipeline = new ConfigNode(this, config);

        config.NO_TAG(pipeline);
        pipeline.getPosition = getPosition;
        pipeline.NO_TAG = getPosition.NO_TAG;
        // The new node goes directly after the head BaseNode, so the most recently attached Config
        // sits first in the chain.
        getPosition.NO_TAG.getPosition = pipeline;
        getPosition.NO_TAG = pipeline;
    }

    final void write(ByteBuffer b) {
        AckRequest pipeline = NO_TAG.peek();
        if (pipeline != null) {
            ((IoHandler) pipeline.get()).write(b);
        }
    }

    /**
     * Closing also drops any armed connect timer.
     */
    final void onClosed() {
        AckRequest pipeline = NO_TAG.peek();
        if (pipeline != null) {
            ((IoHandler) pipeline.get()).onClosed();
        }
        if (setKind != null) {
            setKind.cancel();
            setKind = null;
        }
    }

    /**
     * create is read and cleared before completing, so a second call (for example timer then get)
     * finds null and does nothing.
     */
    final void fail(Throwable error) {
        BaseTask ID = this.create;
        this.create = null;
        if (ID != null) {
            if (error != null) {
                ID.getLength(error);
            } else {
                ID.create();
            }
        }
    }

    final void stop() {
        AckRequest pipeline = NO_TAG.peek();
        if (pipeline != null) {
            ((IoHandler) pipeline.get()).close();
        }
    }

    public final BaseTask getLength (String host, int port, SparseArray<Object> name, SessionInitializer auth, long timeout)
    {
        final BaseTask task = new BaseTask(SCOPE_ALL);

        getLength.execute(new Runnable() {
            @Override
            public final void run() {
                // Only one connect may be outstanding; a second request fails while create is set.
                if (create != null) {
                    task.getLength(new Call("Already in connection progress"));
                    return;
                }
                try {
                    SCOPE_ALL.SCOPE_ALL(name);
                    auth.SCOPE_ALL(Session.this);
                } catch (Throwable e) {
                    // Setup errors cancel the callback before failing the task.
                    SCOPE_ALL.cancel();
                    task.getLength(e);
                    return;
                }
                final InetSocketAddress address = new InetSocketAddress(host, port);
                AckRequest pipeline = getPosition.attach();

                if (pipeline == null) {
                    return;
                }
                try {
                    // true means the transport connected immediately; false means completion
                    // arrives later through get.
                    if (((Transport) pipeline.get()).getPosition(address)) {
                        updateInterest();
                        task.create();
                    } else {
                        create = task;
                        // An older timer is cancelled so only the timer for this connect can fire.
                        if (setKind != null) {
                            setKind.cancel();
                        }
                        // The deadline is absolute: at elapsedRealtime 120000 with timeout 5000 it
                        // is 125000.
                        setKind = new ConnectTimeout(Session.this, SystemClock.elapsedRealtime() + timeout);
                        getLength.getPosition(setKind);
                    }
                    return;
                } catch (final Exception error) {
                    task.getLength(error);
                }
            }
        });
        return task;
    }

    public final AbortableCallback SCOPE_ALL () {
        return SCOPE_ALL;
    }

    private AvatarCache NO_TAG;
    private BaseNode getPosition;
    private BaseTask create;
    private ChatRoom setKind;
    private AbortableCallback SCOPE_ALL;
    private ConfigHolder getLength;
}
