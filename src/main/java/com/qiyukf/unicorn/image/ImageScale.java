package com.qiyukf.unicorn.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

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
        int degrees;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
