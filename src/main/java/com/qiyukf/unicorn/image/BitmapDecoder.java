/*
 * Decodes images from file paths or content URIs at a reduced sample size derived from the screen
 * size, and writes video thumbnails to disk. Each sampled decode runs in four steps. It reads only
 * the image bounds, picks one of three screen-based targets by aspect ratio in pickSizeCandidate,
 * gets a sample from BitmapSampler clamped to the GL texture limit, and then decodes. A null
 * decode triggers up to five retries with a larger sample. The URI path opens a fresh read-only
 * descriptor for the bounds pass and for every decode attempt.
 */
package com.qiyukf.unicorn.image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;

import com.qiyukf.unicorn.files.ScreenUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.CollectionUtils.FileUtils.AppContext;
import app.CollectionUtils.FileUtils.logging.trace.output.TraceLog;
import app.CollectionUtils.FileUtils.media.file.bitmap.BitmapFileUtil;
import app.CollectionUtils.log.core.writer.LogUtil;

public final class BitmapDecoder {

    /**
     * Only the header is read, so no pixel memory is allocated; the result is {width, height} as
     * the decoder reported them.
     */
    public static int[] getBitmapSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new int[] {options.outWidth, options.outHeight};
    }

    /**
     * Returns {0, 0} when the resolver gives no descriptor or throws FileNotFoundException, and
     * closes any opened descriptor in the finally block.
     */
    private static int[] getUriBounds(Uri uri) {
        int[] result = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ContentResolver resolver = AppContext.getContext().getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            if (parcelFileDescriptor != null) {
                BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, options);
                result = new int[] {options.outWidth, options.outHeight};
            } else {
                result = new int[] {0, 0};
            }
        } catch (FileNotFoundException e) {
            LogUtil.e("YsfBitmapDecoder", "decodeBound uri is error", e);
            if (result == null) {
                result = new int[] {0, 0};
            }
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static Bitmap decodeSampledFile(final String filePath) {
        final int sWidth = ScreenUtils.getScreenWidth();
        final int sHeight = ScreenUtils.getScreenHeight();
        // 扩展为横图、竖图、1.414扩展
        final int[][] candidates = {{sWidth << 1, sHeight},
                {sWidth, sHeight << 1},
                {(int)(1.414 * sWidth), (int)(1.414 * sHeight)}
        };

        // Non-positive dimensions make computeInSampleSize return 1.
        final int[] bitmapParams = BitmapDecoder.getBitmapSize(filePath);
        int[] candidate = pickSizeCandidate(bitmapParams, candidates);

        // For a 4000x3000 file on a 1080x1920 screen the 1.414 target is 1527x2714; the rounded
        // axis ratios give 1, but 12,000,000 pixels exceed twice 1527*2714 (8,288,556), so the
        // sample rises to 2.
        int sampleSize = BitmapSampler.computeInSampleSize(bitmapParams[0], bitmapParams[1], candidate[0], candidate[1]);
        int clampSample = BitmapSampler.clampSampleSize(sampleSize, bitmapParams[0], bitmapParams[1]);
        Bitmap outBitmap = decodeFileWithSample(filePath, clampSample, true);

        // Each retry raises the sample by one, five times at most, and null is returned if every
        // attempt fails.
        int start = 5;
        while (outBitmap == null && start > 0) {
            clampSample += 1;
            outBitmap = decodeFileWithSample(filePath, clampSample, true);
            start--;
        }
        return outBitmap;
    }

    /**
     * Returns false without writing when BitmapFileUtil.isVideo reports the destination path as a
     * video, or when the thumbnail call throws IOException; otherwise it saves the thumbnail and
     * returns true.
     */
    public static boolean saveVideoThumbnail(String fullPathFrom, String fullFilePathTo, int thumbWidth, int thumbHeight) {
        if (!BitmapFileUtil.isVideo(fullFilePathTo)) {
            Bitmap thumbnail = null;
            try {
                // From API 29 the thumbnail is made at the requested size directly; earlier
                // releases take the mini-kind frame, and extractThumbnail scales and crops it to
                // the requested size, recycling the intermediate bitmap.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    thumbnail = ThumbnailUtils.createVideoThumbnail(new File(fullPathFrom),
                        new Size(thumbWidth, thumbHeight), null);
                } else {
                    thumbnail = ThumbnailUtils.createVideoThumbnail(fullPathFrom, MediaStore.Images.Thumbnails.MINI_KIND);
                    thumbnail = ThumbnailUtils.extractThumbnail(
                        thumbnail,
                        thumbWidth,
                        thumbHeight,
                        ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                }
            } catch (IOException e) {
                TraceLog.w("YsfBitmapDecoder");
                return false;
            }
            BitmapFileUtil.saveBitmap(thumbnail, fullFilePathTo);
            return true;
        }
        return false;
    }

    /**
     * A 1000x6000 image has a height/width ratio of 6, which is at least 5, so it gets the
     * double-height target; ratios below 5 either way fall to the 1.414 target, and a zero
     * dimension sets the opposite ratio to 0.
     */
    private static int[] pickSizeCandidate(int[] bitmapParams, int[][] candidates) {
        final float widthHeightRatio = bitmapParams[1] == 0 ? 0 : (float)bitmapParams[0] / bitmapParams[1];
        final float heightWidthRatio = bitmapParams[0] == 0 ? 0 : (float)bitmapParams[1] / bitmapParams[0];
        final int ratio = 5;
        if (widthHeightRatio >= ratio) {
            return candidates[0];
        } else if (heightWidthRatio >= ratio) {
            return candidates[1];
        }
        return candidates[2];
    }

    /**
     * Returns null instead of propagating an OutOfMemoryError, which lets the sampled decoders
     * retry with a larger sample.
     */
    public static Bitmap decodeFileWithSample(String filePath, int sampleSize, boolean highQuality) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        if (highQuality) {
            op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        } else {
            op.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        // The sample is passed as requested, and BitmapFactory rounds it down to a power of two.
        op.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeFile(filePath, op);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A URI that cannot be opened yields bounds of {0, 0}, hence a sample of 1 before the decode
     * attempts.
     */
    public static Bitmap decodeSampledUri(Uri uri) {
        final int sWidth = ScreenUtils.getScreenWidth();
        final int sHeight = ScreenUtils.getScreenHeight();
        // 扩展为横图、竖图、1.414扩展
        final int[][] candidates = {{sWidth << 1, sHeight},
                {sWidth, sHeight << 1},
                {(int)(1.414 * sWidth), (int)(1.414 * sHeight)}
        };

        final int[] bitmapParams = getUriBounds(uri);
        int[] candidate = pickSizeCandidate(bitmapParams, candidates);

        int sampleSize = BitmapSampler.computeInSampleSize(bitmapParams[0], bitmapParams[1], candidate[0], candidate[1]);
        int clampSample = BitmapSampler.clampSampleSize(sampleSize, bitmapParams[0], bitmapParams[1]);
        Bitmap outBitmap = decodeUriWithSample(uri, clampSample);

        int start = 5;
        while (outBitmap == null && start > 0) {
            clampSample += 1;
            outBitmap = decodeUriWithSample(uri, clampSample);
            start--;
        }
        return outBitmap;
    }

    /**
     * OutOfMemoryError, FileNotFoundException and the NullPointerException from a null descriptor
     * are logged and yield null, which drives the caller's retry loop.
     */
    private static Bitmap decodeUriWithSample(Uri uri, int sampleSize) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inPreferredConfig = Bitmap.Config.ARGB_8888;
        op.inSampleSize = sampleSize;
        Bitmap bitmap = null;
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            ContentResolver resolver = AppContext.getContext().getContentResolver();
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, op);
        } catch (OutOfMemoryError e) {
            LogUtil.e("YsfBitmapDecoder", "decodeSampled is outmemory", e);
        } catch (FileNotFoundException e) {
            LogUtil.e("YsfBitmapDecoder", "decodeSampled is fileNotFound" + uri, e);
        } catch (NullPointerException e) {
            LogUtil.e("YsfBitmapDecoder", "decodeSampled is NPE", e);
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

}
