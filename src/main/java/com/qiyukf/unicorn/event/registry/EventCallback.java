package com.qiyukf.unicorn.event.registry;

/**
 * How a host hook answers: it started, finished, gave data or failed.
 */
public interface EventCallback {
    void onStart();

    void onFinish();

    void onError();

    void onData(Object data);
}
