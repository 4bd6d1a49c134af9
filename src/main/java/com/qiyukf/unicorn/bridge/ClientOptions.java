package com.qiyukf.unicorn.bridge;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Offers two ways to load an image. The synchronous one returns the bitmap directly instead of
 * through BitmapCallback, so the caller waits until loading ends.
 */
public interface ClientOptions {

    /**
     * Asynchronously loads image content.
     *
     * @param url      image address
     * @param w        target width
     * @param h        target height
     * @param callback receives the result
     */
    void loadImage(String url, int w, int h, BitmapCallback callback);

    /**
     * Synchronously loads image content.
     *
     * @param url image address
     * @param w   target width
     * @param h   target height
     * @return the loaded bitmap
     */
    @Nullable
    Bitmap loadImageSync(String url, int w, int h);
}
