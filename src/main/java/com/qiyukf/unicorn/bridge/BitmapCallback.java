/*
 * Reports a bitmap result: onSuccess delivers the Bitmap, onFailure the Throwable.
 */
package com.qiyukf.unicorn.bridge;

import android.graphics.Bitmap;

import androidx.annotation.u648eu9492;

import java.io.Serializable;

public interface BitmapCallback extends Serializable {
  void onSuccess(@u648eu9492 Bitmap bitmap);
  void onFailure(Throwable throwable);
}
