package com.qiyukf.android.extension.servicekeeper.service.ipc.h;

/**
 * Who a service keeper belongs to: package, process name and pid.
 */
public final class h {

    public final String packageName;
    public final String processName;
    public final int pid;

    public h(String packageName, String processName, int pid) {
        this.packageName = packageName;
        this.processName = processName;
        this.pid = pid;
    }

    @Override
    public String toString() {
        return packageName + ":" + processName + "(" + pid + ")";
    }
}
