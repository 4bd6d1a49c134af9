/*
 * Serializable contract for loading an image URL into an ImageView.
 */
package com.qiyukf.unicorn.bridge;

import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void loadImage(String url, ImageView imageView, String renderer);
}
