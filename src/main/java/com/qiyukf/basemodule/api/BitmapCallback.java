/*
 * Reports a bitmap load's result: the image, or the failure cause.
 */
package com.qiyukf.basemodule.api;

import android.graphics.Bitmap;

/**
 * bitmap库回调
 */
public interface BitmapCallback {

    void onLoaded(Bitmap bitmap);

    void onError(Throwable throwable);
}
