package com.dalvilia.chate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.bridge.ClientOptions;

/**
 * Loads the customer-service module's images with Glide.
 */
public class GlideImageLoader implements ClientOptions {
    private final Context context;

    public GlideImageLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void loadImage(String url, int w, int h, BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>(w > 0 ? w : Integer.MIN_VALUE, h > 0 ? h : Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onFailure(new IllegalStateException("image load failed: " + url));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String url, int w, int h) {
        try {
            return Glide.with(context).asBitmap().load(url).submit(w > 0 ? w : Integer.MIN_VALUE, h > 0 ? h : Integer.MIN_VALUE).get();
        } catch (Exception e) {
            return null;
        }
    }
}
