package com.qiyukf.unicorn.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.media.picker.AckRequest.adapter.grid.util.BitmapUtil;

/**
 * Fits decoded pictures for showing: upright as the file's camera orientation says, and a plain
 * picture for one that can't be decoded.
 */
public final class ImageScale {
    private static Bitmap errorBitmap;

    /** A grey square shown in place of a picture that could not be decoded. */
    public static synchronized Bitmap getErrorBitmap() {
        if (errorBitmap == null) {
            errorBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            errorBitmap.eraseColor(Color.LTGRAY);
        }
        return errorBitmap;
    }

    /** The bitmap decoded from the file at path, turned by the orientation the file records. */
    public static Bitmap scale(String path, Bitmap bitmap) {
        return BitmapUtil.process(bitmap, path);
    }
}
