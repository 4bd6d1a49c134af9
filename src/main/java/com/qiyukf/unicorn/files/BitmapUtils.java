/*
 * Bitmap helpers: scale stretches a bitmap to an exact size, and overlay centres one bitmap over
 * another on a new bitmap. Null input gives null back.
 */
package com.qiyukf.unicorn.files;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public final class BitmapUtils {

    public static Bitmap scale(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // The two factors are independent, so the aspect ratio is not kept; for example, 200x100
        // scaled to 50x50 uses factors 0.25 and 0.5.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    public static Bitmap overlay(Bitmap background, Bitmap foreground) {
        if (background == null || foreground == null) {
            return null;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        // The result takes the background's size and uses ARGB_4444, which is 4 bits per channel.
        Bitmap newMap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(newMap);
        canvas.drawBitmap(background, 0, 0, null);
        // The offsets centre the foreground, and a wider foreground gets a negative offset and is
        // cropped on both sides; for example, 100 wide over 80 starts at -10.
        canvas.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);
        canvas.save();
        canvas.restore();
        return newMap;
    }
}
