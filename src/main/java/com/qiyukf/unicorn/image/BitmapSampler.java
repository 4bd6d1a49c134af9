/*
 * Computes BitmapFactory sample sizes from source and target dimensions or from pixel area alone,
 * and clamps them to the OpenGL ES maximum texture size, which is cached in a static field after
 * the first positive query.
 */
package com.qiyukf.unicorn.image;

import android.opengl.GLES10;

public final class BitmapSampler {
    // 缓存的 GL 最大纹理尺寸
    private static int maxTextureSize;

    /**
     * Clamping is skipped when the limit is zero or less. The rounding step shifts 1 by the
     * sample's bit count, so 3 becomes 4 and 5 becomes 8.
     */
    public static final int clampSampleSize(int inSampleSize, int width, int height) {
        int maxSize = getMaxTextureSize();
        if (maxSize > 0 && (width > inSampleSize || height > inSampleSize)) {
            // 增大采样率直到不超过最大纹理尺寸，再向上取 2 的幂
            while (width / (float) inSampleSize > maxSize || height / (float) inSampleSize > maxSize) {
                inSampleSize++;
            }
            if ( (inSampleSize & (inSampleSize - 1)) != 0) {
                int log = 0;
                while (inSampleSize > 0) {
                    inSampleSize >>= 1;
                    log++;
                }
                inSampleSize = 1 << log;
            }
        }
        return inSampleSize;
    }

    /**
     * A 4000x3000 image holds about 10.29 units of 1800x648, whose square root truncates to 3; a
     * result of 0 gives 1.
     */
    public static int getSampleSizeForPath(String path) {
        int defaultSize = 1;

        int[] bitmapParams = BitmapDecoder.getBitmapSize(path);
        int bitmapW = bitmapParams[0];
        int bitmapH = bitmapParams[1];
        if (bitmapW <= 0 || bitmapH <= 0) {
            return defaultSize;
        }
        // 以 1800x648 像素为单位估算采样率
        int sampleSize = (int) Math.sqrt((bitmapW * bitmapH) / (1800.0f * 648.0f));
        return sampleSize > 0 ? sampleSize : defaultSize;
    }

    /**
     * Starts from the smaller rounded axis ratio, then increments until the sampled pixel count is
     * at most twice the target area. A missing target side is derived from the other by the source
     * aspect ratio.
     */
    public static int computeInSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight) {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return 1;
        }
        if (dstWidth <= 0 && dstHeight <= 0) {
            return 1;
        }
        if (dstWidth <= 0) {
            dstWidth = (int)((srcWidth * dstHeight) / (float)srcHeight + 0.5f);
        } else if (dstHeight <= 0) {
            dstHeight = (int)((srcHeight * dstWidth) / (float) srcWidth + 0.5f);
        }
        int sample = 1;
        if (srcHeight > dstHeight || srcWidth > dstWidth) {
            final int hSample = Math.round(srcHeight / (float) dstHeight);
            final int wSample = Math.round(srcWidth / (float) dstWidth);
            sample = hSample < wSample ? hSample : wSample;
            sample = sample == 0 ? 1 : sample;

            final float pixels = srcWidth * srcHeight;
            final float displayPixels = dstWidth * dstHeight << 1;
            while (pixels / (sample * sample) > displayPixels) {
                sample++;
            }
        }
        return sample;
    }

    /**
     * A zero result is not cached, so the query repeats on the next call.
     */
    public static final int getMaxTextureSize() {
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }
        final int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        maxTextureSize = maxSize[0];
        return maxTextureSize;
    }
}
