package com.qiyukf.unicorn.api.event;

import android.content.Context;

import java.util.List;

/**
 * A host hook for one module event; event 5 asks the host for the permissions the module needs.
 */
public interface UnicornEventBase {

    /**
     * @param permissions what the module needs
     * @param callback    told whether the host granted them
     */
    void onEvent(List<String> permissions, Context context, EventCallback callback);

    interface EventCallback {
        void onProcessEventSuccess(List<String> permissions);

        void onInterceptEvent();
    }
}
