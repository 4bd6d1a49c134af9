package com.qiyukf.unicorn.event.registry;

import android.content.Context;

import com.qiyukf.unicorn.event.registry.model.EventInfoKeys;

/**
 * A host hook the module runs before an action of its kind (type 5: asking for permissions).
 * check says whether the action may go on after the system refused; release ends the hook.
 */
public interface EventHandler {
    void process(EventInfoKeys keys, Context context, EventCallback callback);

    boolean check(Context context, EventInfoKeys keys);

    void release(Context context, EventInfoKeys keys);
}
