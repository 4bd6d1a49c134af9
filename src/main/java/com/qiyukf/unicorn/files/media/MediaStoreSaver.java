/*
 * Copies a local image or video file into the shared MediaStore. insertMediaUri creates an empty
 * entry named after the file, and writeToUri opens that entry and streams the file's bytes into
 * it. The public save methods delete the entry again when the copy fails, so no empty item is left
 * behind. Each step reports failure by returning null or false and logging, not by throwing.
 * Images are always typed as JPEG and videos as MP4, whatever the file holds.
 */
package com.qiyukf.unicorn.files.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.qiyukf.unicorn.files.MatchConfig;

import sdk.common.log.core.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 保存文件到媒体库
 */

public final class MediaStoreSaver {

    /**
     * Returns false at once for a null context; otherwise it inserts, copies, then removes the
     * inserted row if the copy failed. A null uri from the insert makes writeToUri return false,
     * and there is then nothing to delete.
     */
    public static boolean saveVideo(Context context, File src) {
        if (context == null) {
            return false;
        }
        Uri uri = insertMediaUri(context, src, false);
        boolean saved = writeToUri(context, src, uri);
        if (!saved && uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
        return saved;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, then flushes; neither stream is closed
     * here, that is left to the caller.
     */
    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        byte[] buffer = new byte[4096];
        int len;
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        os.flush();
    }

    /**
     * Returns true only after the whole file has been copied. Mode "w" opens the MediaStore entry
     * for writing, and a failed open ends up as a null descriptor and a false result.
     */
    private static boolean writeToUri(Context context, File file, Uri uri) {
        if (uri == null) {
            LogUtil.i("YsfExternalStorageQ", "NimExternalStorageQ url is null");
            return false;
        }
        LogUtil.i("YsfExternalStorageQ", "NimExternalStorageQ SaveFile fileName= " + file.getName());
        ContentResolver resolver = context.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(uri, "w");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (parcelFileDescriptor == null) {
            LogUtil.i("YsfExternalStorageQ", "NimExternalStorageQ parcelFileDescriptor is null");
            return false;
        }

        // The output stream wraps the descriptor's raw file descriptor, so the descriptor must
        // stay open until the copy ends and is closed after the streams.
        FileOutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            LogUtil.e("YsfExternalStorageQ", "NimExternalStorageQ catch one", e);

            // The source file could not be opened, so the output stream and descriptor opened
            // above are closed here; the finally block below is not reached on this path.
            try {
                fileOutputStream.close();
                parcelFileDescriptor.close();
            } catch (IOException e1) {
                LogUtil.e("YsfExternalStorageQ", "NimExternalStorageQ catch two", e1);
            }

            return false;
        }
        try {
            copyStream(fileInputStream, fileOutputStream);
        } catch (IOException e) {
            LogUtil.e("YsfExternalStorageQ", "NimExternalStorageQ three", e);

            // The finally block still runs after this return and closes all three handles.
            return false;
        } finally {
            try {
                fileOutputStream.close();
                fileInputStream.close();
                parcelFileDescriptor.close();
            } catch (IOException e) {
                LogUtil.e("YsfExternalStorageQ", "NimExternalStorageQ four", e);
            }
        }

        return true;
    }

    /**
     * Same insert, copy and cleanup flow as saveVideo, but the guard is on a null source file
     * rather than a null context.
     */
    public static boolean saveImage(Context context, File src) {
        if (src == null) {
            return false;
        }
        Uri uri = insertMediaUri(context, src, true);
        boolean saved = writeToUri(context, src, uri);
        if (!saved && uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
        return saved;
    }

    private static Uri insertMediaUri(Context context, File file, boolean isImage) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, isImage ? "image/jpeg" : "video/mp4");
        // DATE_TAKEN is filled from the file's last-modified time only when
        // MatchConfig.SCOPE_ALL() is true.
        if (MatchConfig.SCOPE_ALL()) {
            values.put(MediaStore.Files.FileColumns.DATE_TAKEN, file.lastModified());
        }
        Uri uri = null;
        try {
            // Any exception from insert is printed and turned into a null uri, which writeToUri
            // treats as failure.
            uri = context.getContentResolver().insert(isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }
}
