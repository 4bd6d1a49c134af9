/*
 * Keeps one process-wide ListenerBus, created on the first add from GlobalState's app context. Add
 * and remove are forwarded to it, and remove does nothing before any add.
 */
package app.picker.media.bus;

import app.media.picker.GlobalState;

public final class GlobalBus {
    private static ListenerBus bus;

    // 移除监听器
    public static void remove(ListenerBus.AbortableCallback callback) {
        if (bus != null) {
            bus.remove(callback);
        }
    }

    // 添加监听器
    public static void add(ListenerBus.AbortableCallback callback) {
        if (bus == null) {
            bus = new ListenerBus(GlobalState.getAppContext());
        }
        bus.add(callback);
    }
}
