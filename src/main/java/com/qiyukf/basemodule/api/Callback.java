/*
 * Reports a result as content, an int failure code, or an exception.
 */
package com.qiyukf.basemodule.api;

/**
 * 模块化语义模块回调
 */
public interface Callback<T> {
    void onSuccess(T content);

    void onFailed(int code);

    void onException(Throwable exception);
}
