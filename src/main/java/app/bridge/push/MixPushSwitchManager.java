/*
 * Runs requests to turn mixed push on or off one at a time, through a single shared instance.
 * enqueue adds a request to a FIFO queue, and processNext posts work to a handler that takes the
 * head only when no task is running. startTask performs the task: enabling waits for a push token
 * and then sends an RPC, while disabling sends its RPC directly. finishTask reports a result code
 * to the task's transaction, clears the running slot and triggers the next task. The fields
 * current, queue and timeoutTask are shared across the handler thread, a background pool and RPC
 * callbacks, and are guarded by the manager's monitor.
 */
package app.bridge.push;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.qiyukf.nimlib.sdk.mixpush.u5a61u9509u7aa6;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.bridge.core.AppContextHolder;
import app.im.session.ImSdkState;
import app.bridge.core.device.PushSupport;
import app.bridge.core.log.SdkLog;
import app.bridge.core.log.support.common.LogUtil;
import app.bridge.core.push.platform.BaseTask;
import app.bridge.core.push.token.AbortableCallback;
import app.bridge.core.rpc.AudioConfig;
import app.bridge.core.rpc.Executor2;
import app.bridge.core.rpc.RpcCall;
import app.bridge.core.rpc.RpcTask;
import app.bridge.core.status.ConnectStatus;
import app.rpc.transaction.Transaction;
import app.bridge.core.util.thread.HandlerFactory;

final class MixPushSwitchManager {

    /**
     * The task now running; null means idle, and only one task runs at a time.
     */
    private AttachmentType current;

    /**
     * Pending tasks in arrival order; they are read and written only while holding the manager's
     * monitor.
     */
    private Queue<AttachmentType> queue = new LinkedList<>();

    /**
     * Non-null only while an enable task waits for its push token, so a null value tells the token
     * callback that the task has already finished.
     */
    private Runnable timeoutTask = null;

    private Handler handler;

    /**
     * Holds the single instance, which is built when this holder class is first initialised.
     */
    static final class ApiResult {

        public static final MixPushSwitchManager INSTANCE = new MixPushSwitchManager();

    }

    /**
     * Pairs the direction of the switch (true enables, false disables) with the transaction that
     * receives the result code.
     */
    final class AttachmentType {

        final boolean sync;

        final Transaction transaction;

        public AttachmentType(boolean sync, Transaction transaction) {
            this.sync = sync;
            this.transaction = transaction;
        }
    }

    /**
     * Offers the task under the lock and then posts processNext, so the task starts later on the
     * handler thread rather than inside this call.
     */
    final void enqueue(boolean sync, Transaction transaction) {
        synchronized (this) {
            queue.offer(new AttachmentType(sync, transaction));
        }
        processNext();
    }

    /**
     * Gives the result code to the current transaction, then frees the slot and schedules the next
     * task; a call made when no task is running only logs a warning.
     */
    private synchronized void finishTask(int code) {
        if (current == null) {
            LogUtil.warn("MixPushSwitchManager");
            return;
        }
        // Clearing this makes any token result that arrives later return without acting.
        timeoutTask = null;
        if (current != null && current.transaction != null) {
            current.transaction.setCode(code).execute();
            SdkLog.logStart();
        } else {
            StringBuilder builder = new StringBuilder("runningTask with null: ");
            builder.append((current == null) ? "null" : String.format("[%s, %s]", current.sync, current.transaction));
            SdkLog.logEnd();
        }
        current = null;
        processNext();
    }

    /**
     * Starts the next queued task on the handler thread if none is running.
     */
    private void processNext() {
        // Selection runs on the handler thread under the monitor, so a concurrent enqueue cannot
        // start a second task.
        getHandler().post(new Runnable() {
            @Override
            public final void run() {
                synchronized (MixPushSwitchManager.this) {
                    if (current == null && !queue.isEmpty()) {
                        current = queue.poll();
                        startTask();
                    }
                }
            }
        });
    }

    /**
     * The handler is created on first use from the application context and reused after that.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = HandlerFactory.createHandler(AppContextHolder.getContext());
        }
        return handler;
    }

    /**
     * Called with current set by processNext; the call to finishTask inside it re-enters the same
     * monitor.
     */
    private synchronized void startTask() {
        if (current == null) {
            LogUtil.warn("MixPushSwitchManager");
            return;
        }
        // Fails with code 1 only when the client is not logged in and the device does not support
        // push.
        if (ImSdkState.getConnectStatus() != ConnectStatus.LOGINED && !PushSupport.isSupported(AppContextHolder.getContext())) {
            SdkLog.logEnd();
            finishTask(1);
            return;
        }
        // One permit per task, taken before the RPC is sent and released when its response
        // arrives.
        final Semaphore semaphore = new Semaphore(1);
        int seq = Session.getSeq();
        if (current.sync) {
            SdkLog.logStart();
            // For an enable, a seq of 0 fails the task at once with code 2.
            if (seq == 0) {
                SdkLog.logEnd();
                finishTask(2);
                return;
            }
            final BaseHandler resultHandler = new BaseHandler() {
                @Override
                public final void onResult(@Nullable final AbortableCallback token) {
                    // A result arriving after the timeout has fired is ignored
                    if (timeoutTask == null) {
                        return;
                    }
                    getHandler().removeCallbacks(timeoutTask);
                    timeoutTask = null;
                    // A null token, or one whose isSupported is true, ends the task with code 3
                    // and sends no RPC.
                    if (token == null || token.isSupported()) {
                        SdkLog.logEnd();
                        finishTask(3);
                        return;
                    }
                    // The RPC is submitted from the background pool rather than the handler
                    // thread.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                semaphore.tryAcquire(30, TimeUnit.SECONDS);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            Executor2.getInstance().execute(new RpcTask.TaskCallback(new Session.SwitchRequest(token)) {
                                @Override
                                public final void onResult(RpcCall.Response response) {
                                    SdkLog.logEnd();
                                    semaphore.release();
                                    if (response.isSuccess()) {
                                        // On success the token is stored as pending and the mix
                                        // push setting is turned on.
                                        AbortableCallback.setPendingTask(token);
                                        AudioConfig.setMixPushEnabled(true);
                                        new StringBuilder("enable mix push success, pushType=")
                                                .append(token.getPushType())
                                                .append(", pushToken=").append(token.getToken());
                                        SdkLog.logEnd();
                                    } else {
                                        new StringBuilder("enable mix push failed, error code=")
                                                .append(response.getErrorCode());
                                        SdkLog.logEnd();
                                    }
                                    // The response's error code becomes the transaction's code in
                                    // both outcomes.
                                    finishTask(response.getErrorCode());
                                }
                            });
                        }
                    });
                }
            };
            // Fails the task if no push token is delivered within 30 seconds
            timeoutTask = new Runnable() {
                @Override
                public final void run() {
                    SdkLog.logEnd();
                    finishTask(8);
                }
            };
            getHandler().postDelayed(timeoutTask, 30000L);
            // Two boolean flags on the config choose the token path: the first uses the seq-only
            // enable, the second uses the fallback with the context, and otherwise the default
            // path gets both the context and the seq.
            u5a61u9509u7aa6 config = AppContextHolder.getInstance().config;
            if (config != null && config.鰁街唶惘找蔟姐硋貐偿) {
                BaseTask.enable(seq, resultHandler);
                return;
            }
            Context context = AppContextHolder.getContext();
            if (config != null && config.醻凵渽鏖鞭邋锎) {
                BaseTask.enableFallback(context, resultHandler);
                return;
            }
            BaseTask.enableDefault(context, seq, resultHandler);
        } else {
            // A disable needs no token and sets no timeout; it sends the same kind of switch
            // request with a callback built from the seq.
            SdkLog.logStart();
            String tag = AckRequest.buildTag(seq);
            // The callback carries the seq, a tag derived from it and an empty string.
            final AbortableCallback callback = new AbortableCallback(seq, tag, "");
            AsyncTask.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        semaphore.tryAcquire(30, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Executor2.getInstance().execute(new RpcTask.TaskCallback(new Session.SwitchRequest(callback)) {
                        @Override
                        public final void onResult(RpcCall.Response response) {
                            semaphore.release();
                            SdkLog.logEnd();
                            if (response.isSuccess()) {
                                // On success the session is reset, the pending token is cleared
                                // and the setting is turned off.
                                Session.reset();
                                AbortableCallback.setPendingTask(null);
                                AudioConfig.setMixPushEnabled(false);
                                SdkLog.logEnd();
                            } else {
                                new StringBuilder("disable mix push failed, error code=")
                                        .append(response.getErrorCode());
                                SdkLog.logEnd();
                            }
                            // The task finishes with the response's error code whether the disable
                            // succeeded or failed.
                            finishTask(response.getErrorCode());
                        }
                    });
                }
            });
        }
    }
}
