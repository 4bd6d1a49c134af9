package app.media.core.task.callback;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

import app.media.picker.BaseTask;

/**
 * Callback the host hands to BaseTask.init; also finds the name of the running process.
 */
public interface AbortableCallback {
    void onInit(Context context);

    static void setProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    BaseTask.setProcessName(info.processName);
                    return;
                }
            }
        }
        BaseTask.setProcessName(context.getPackageName());
    }
}
