package com.qiyukf.unicorn.online;

/**
 * Whether the host wants the module's message notifications (on unless turned off).
 */
public final class OnlineStatus {
    private static volatile boolean status = true;

    public static void setStatus(boolean on) {
        status = on;
    }

    public static boolean getStatus() {
        return status;
    }
}
