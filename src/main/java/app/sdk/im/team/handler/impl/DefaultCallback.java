package app.sdk.im.team.handler.impl;

import app.sdk.im.team.handler.AbortableCallback;

/** The default task: it has nothing to send, so it finishes its call at once. */
public class DefaultCallback extends AbortableCallback {
    @Override
    public void run() {
        if (executor != null) {
            executor.finish();
        }
    }
}
