/*
 * Static register entry point taking a ResultCallback paired with a SelectAnnexAdapter.
 */
package com.qiyukf.unicorn.chattheme;

import com.qiyukf.unicorn.ui.annex.SelectAnnexAdapter;

public final class CallbackRegistry {

    public static void register(final ResultCallback callback, final SelectAnnexAdapter adapter) {

    }

}
