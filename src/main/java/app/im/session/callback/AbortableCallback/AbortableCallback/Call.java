/*
 * Receives transfer events keyed by a tag. For each event it looks up the AckRequest list for that
 * tag and relays the event to the listener of each request that is not canceled. Listener calls
 * are posted to one shared Handler and wrapped so that a thrown exception is logged instead of
 * escaping. Progress events are limited to one per 200 ms. onFinish also reports the distinct
 * positions of the finished requests on the caller's thread before it queues the listener
 * callbacks.
 */
package app.im.session.callback.AbortableCallback.AbortableCallback;

import android.os.Handler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.im.session.AckRequest;
import app.im.session.AppContext;
import app.im.session.AttachmentType;
import app.im.session.Session;
import app.im.session.time.TimeSource;

final class Call implements AbortableCallback {
    /**
     * Every instance shares this Handler, so callbacks from all instances run in post order on the
     * thread of the looper returned by AppContext.getLooper().
     */
    private static final Handler getLength = app.im.session.handler.Call.AbortableCallback.createHandler(AppContext.getLooper());
    private String SCOPE_ALL;
    private String NO_TAG;
    /**
     * Holds the time of the last progress event that was sent. Starting at 0 lets the first
     * onProgress pass the 200 ms check.
     */
    private long getPosition = 0;

    Call(String scopeAll, String noTag) {
        SCOPE_ALL = scopeAll;
        NO_TAG = noTag;
    }

    private synchronized void notifyPositions(List<AckRequest> requestList) {
        // The set drops duplicate positions, so two requests at one position give one callback.
        // Its iteration order is not the list order.
        Set<String> positions = new HashSet<>();
        for (int i = 0; i < requestList.size(); i++) {
            AckRequest request = requestList.get(i);
            String position = request.getPosition();
            positions.add(position);
        }
        int i = 0;
        for (String position : positions) {
            // The counter finds the last set element. With positions {a, b}, the first one
            // iterated goes to SCOPE_ALL and the second to onUpdate. Both calls pass the NO_TAG
            // field, not the event's tag. An empty list makes no call.
            i++;
            // 在当前线程回调
            if (i == positions.size()) {
                // 最后一个
                app.im.session.callback.AbortableCallback.Listener.AbortableCallback.onUpdate(NO_TAG, position);
            } else {
                app.im.session.callback.AbortableCallback.Listener.AbortableCallback.SCOPE_ALL(NO_TAG, position);
            }
        }
    }

    private void getLength(Runnable runnable) {
        final Runnable task = runnable;
        getLength.post(new Runnable() {
            @Override
            public final void run() {
                // Catching Throwable stops a failing listener from propagating out of the
                // Handler's message dispatch. The rest of the requests in that loop are then not
                // notified.
                try {
                    task.run();
                } catch (Throwable throwable) {
                    new StringBuilder("download listener exception: ").append(throwable.getMessage());
                    app.im.session.util.AttachmentType.Listener.AbortableCallback.logError("RES");
                }
            }
        });
    }


    @Override
    public final void onStart(String tag) {
        final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
        // With no registered requests, nothing is posted.
        if (requests == null) {
            return;
        }
        getLength(new Runnable() {

            @Override
            public final void run() {
                for (AckRequest request : requests) {
                    // Cancellation is checked when the task runs, so a request canceled after
                    // posting but before running gets no callback.
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().SCOPE_ALL(request);
                    }
                }
            }
        });
    }

    @Override
    public final void onFinish(String tag) {
        final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
        if (requests == null) {
            return;
        }
        // This runs on the caller's thread before the post, so the position callbacks come before
        // the listener notifications.
        notifyPositions(requests);
        getLength(new Runnable() {

            @Override
            public final void run() {
                for (AckRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().getPosition(request);
                    }
                }
            }
        });
    }

    @Override
    public final void onProgress(final String tag, final long position) {
        // 限制回调频次
        long nowTimeMillis = TimeSource.SCOPE_ALL();
        // Example: if the last event was sent at 1000 ms, a call at 1150 is dropped and a call at
        // 1200 goes through. Dropped positions are never replayed.
        if (nowTimeMillis - getPosition >= 200) {
            final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
            if (requests == null) {
                return;
            }
            // This is updated only after the list lookup succeeds, so a tag with no requests does
            // not use up the 200 ms window.
            getPosition = nowTimeMillis;
            getLength(new Runnable() {

                @Override
                public final void run() {
                    for (AckRequest request : requests) {
                        if (!request.isCanceled() && request.getListener() != null) {
                            request.getListener().onProgress(request, position);
                        }
                    }
                    // The session's position is stored after the listeners are told, on the
                    // handler thread.
                    Session session = AttachmentType.SCOPE_ALL().getListener(tag);
                    if (session != null) {
                        session.NO_TAG = position;
                    }
                }
            });
        }
    }

    @Override
    public final void onSpeed(final String tag, final long speed) {
        final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
        if (requests == null) {
            return;
        }
        getLength(new Runnable() {

            @Override
            public final void run() {
                for (AckRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onUpdate(request, speed);
                    }
                }
            }
        });
    }

    @Override
    public final void SCOPE_ALL(final String tag, final String NO_TAG) {
        final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
        if (requests == null) {
            return;
        }
        getLength(new Runnable() {

            @Override
            public final void run() {
                for (AckRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().getLength(request, NO_TAG);
                    }
                }
            }
        });
    }

    @Override
    public final void onComplete(final String tag, final String path) {
        final List<AckRequest> requests = AttachmentType.SCOPE_ALL().getPosition(tag);
        if (requests == null) {
            return;
        }
        getLength(new Runnable() {

            @Override
            public final void run() {
                for (AckRequest request : requests) {
                    if (!request.isCanceled() && request.getListener() != null) {
                        request.getListener().onTag(request, path);
                    }
                }
            }
        });
    }
}
