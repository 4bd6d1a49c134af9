// Stand-in for com.hwangjr.rxbus.thread.EventThread (RxBus): where a handler runs.
package com.hwangjr.rxbus.thread;

public enum EventThread {
    MAIN_THREAD, IMMEDIATE
}
