// Stand-in for vivo push's IPushQueryActionListener: the answer to a query, or its error code.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String result);

    void onFail(Integer errorCode);
}
