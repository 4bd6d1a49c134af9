package com.qiyukf.unicorn.bridge;

import android.content.Context;

/**
 * The host's own way of opening a link the module shows; without one the module opens it with
 * ACTION_VIEW.
 */
public interface AttachmentType extends ContextStringCallback {
    void open(Context context, String url);

    @Override
    default void onContextString(Context context, String url) {
        open(context, url);
    }
}
