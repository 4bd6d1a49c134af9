package com.dalvilia.baseutils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into an ImageView (through Glide).
 */
public final class ImageLoader {

    private final Context context;
    private RequestOptions options = new RequestOptions();
    private String url;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageLoader placeholder(int resId) {
        options = options.placeholder(resId).error(resId);
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public void into(ImageView imageView) {
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
