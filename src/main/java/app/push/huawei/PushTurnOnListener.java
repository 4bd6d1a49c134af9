/*
 * Handles completion of an HMS task that has no result value by logging either success or the
 * failure's exception message. The outcome goes no further than the log.
 */
package app.push.huawei;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

import app.log.DebugLog;

class PushTurnOnListener implements OnCompleteListener<Void> {
    final AbortableCallback callback;
    PushTurnOnListener(AbortableCallback csjCallback) {
        callback = csjCallback;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            DebugLog.log();
        } else {
            new StringBuilder("turn on push exception, msg=").append(task.getException().getMessage());
            DebugLog.log();
        }
    }
}
