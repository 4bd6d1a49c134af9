/*
 * Receives an int status and, through onResult, a SelectAnnexAdapter as the result.
 */
package com.qiyukf.unicorn.chattheme;

import com.qiyukf.unicorn.ui.annex.SelectAnnexAdapter;

public interface ResultCallback {

    void onStatus(int status);

    /**
     * 结果回调。
     */
    void onResult(final SelectAnnexAdapter item);

}
