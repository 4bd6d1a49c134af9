/*
 * Holds a list of AbortableCallback listeners and a Handler bound to the given context's main
 * looper. Add and remove lock on the instance and skip null callbacks.
 */
package app.picker.media.bus;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class ListenerBus {
    private Handler handler;
    private List<AbortableCallback> listeners = new ArrayList<>();

    // 构造函数, 初始化Handler
    public ListenerBus(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    // 移除监听器
    public final synchronized void remove(AbortableCallback callback) {
        if (callback != null) {
            this.listeners.remove(callback);
        }
    }

    // 添加监听器
    public final synchronized void add(AbortableCallback callback) {
        if (callback != null) {
            // Duplicates are not checked, so adding a callback twice stores two entries, and each
            // remove drops only one of them.
            this.listeners.add(callback);
        }
    }

    public interface AbortableCallback {
    }
}
