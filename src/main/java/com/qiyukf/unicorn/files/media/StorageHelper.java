/*
 * Builds the app's media directories and file paths and deletes files, passing most work to the
 * object returned by Call.channel(). Image and video directories end in "/qiyu/" under either an
 * app-specific external directory or the public Pictures directory, chosen by
 * MatchConfig.SCOPE_ALL(). Directory and path lookups for a StorageOptions are resolved by the
 * channel. createFilePath also creates any missing parent directories, and init hands the context
 * to the channel.
 */
package com.qiyukf.unicorn.files.media;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.qiyukf.unicorn.files.MatchConfig;

import java.io.File;

/**
 * 提供目录、文件路径、文件操作方法
 */

public final class StorageHelper {

    public static boolean isLogEnabled() {
        Call.channel();
        return Call.isEnabled();
    }

    public static String getVideoDirectory(Context context) {
        if (MatchConfig.SCOPE_ALL()) {
            File movies = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            // getExternalFilesDir can return null when external storage is unavailable, and the
            // path then becomes just "/qiyu/".
            return (movies == null ? "" : movies.getAbsolutePath()) + "/qiyu/";
        } else {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            return file.getAbsolutePath() + "/qiyu/";
        }
    }

    public static void init(Context context) {
        Call.channel().init(context);
    }

    public static String getImageDirectory(Context context) {
        if (MatchConfig.SCOPE_ALL()) {
            File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return (pictures == null ? "" : pictures.getAbsolutePath()) + "/qiyu/";
        } else {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            return file.getAbsolutePath() + "/qiyu/";
        }
    }

    /**
     * Works depth-first, removing children before their parent, since File.delete fails on a
     * non-empty directory. With keepDir true the top directory survives but all its contents are
     * removed.
     */
    private static void deleteRecursively(File file, boolean keepDir) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children always get false, so nested directories are deleted along with
                    // their files.
                    deleteRecursively(child, false);
                }
            }
        }
        if (file.isFile() || !keepDir) {
            file.delete();
        }
    }

    public static boolean checkStatusBarHeight(StorageOptions Output) {
        Call.channel();
        if (!Call.isEnabled()) {
            return false;
        }
        int statusBarHeight = Call.channel().getStatusBarHeight();
        // Fails when the channel's status bar height is below the option's minimum; a height equal
        // to the minimum passes.
        if (statusBarHeight < Output.getMinHeight()) {
            return false;
        }
        return true;
    }

    public static void deleteFiles(File file) {
        deleteRecursively(file, false);
    }

    public static boolean clearDirectory(StorageOptions output) {
        String directory = Call.channel().getDirectory(output);
        // keepDir true empties the directory without removing it; the method returns true whether
        // or not each delete succeeded.
        deleteRecursively(new File(directory), true);
        return true;
    }

    public static String getFilePath(String fileName, StorageOptions Output) {
        return Call.channel().getFilePath(fileName, Output);
    }

    public static String getDirectory(StorageOptions Output) {
        return Call.channel().getDirectory(Output);
    }

    public static String createFilePath(String path, StorageOptions Output) {
        String filePath = Call.channel().resolvePath(path, Output);

        // A null or empty resolved path yields null, and no directory is created.
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File fil = new File(filePath);
        File parentFile = fil.getParentFile();
        if ((parentFile != null) && (!parentFile.exists())) {
            // mkdirs creates every missing ancestor level, not just the immediate parent.
            parentFile.mkdirs();
        }
        return filePath;
    }
}
