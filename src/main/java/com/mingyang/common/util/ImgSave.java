package com.mingyang.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves a picture to the gallery.
 */
public class ImgSave {
    public static String saveImage2Gallery(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qrcode_" + System.currentTimeMillis(), null);
    }
}
