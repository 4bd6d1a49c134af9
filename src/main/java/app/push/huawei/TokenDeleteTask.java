/*
 * Runnable that asks HMS to delete the HCM token for the app id held in the callback's appId
 * field, which register sets.
 */
package app.push.huawei;

import android.content.Context;

import com.huawei.hms.aaid.HmsInstanceId;

import app.log.DebugLog;

class TokenDeleteTask implements Runnable {
    final AbortableCallback callback;
    final Context context;

    TokenDeleteTask(AbortableCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // Any exception from deleteToken is caught and logged, so a failed delete never escapes
        // run.
        try {
            DebugLog.log();
            HmsInstanceId.getInstance(this.context).deleteToken(this.callback.appId, "HCM");
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder("delete token with exception, msg=").append(e.getMessage());
            DebugLog.log();
        }
    }
}
