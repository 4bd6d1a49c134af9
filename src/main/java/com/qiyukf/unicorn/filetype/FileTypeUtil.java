/*
 * String helpers for file paths: pulling out the extension or last path segment, turning a byte
 * count into a readable size, and classifying a path as image or video by its extension, plus
 * resolving the app's log directory from a Context. Each method is static and independent, with no
 * shared state or call order. SizeUnit's constants B to TB match the tier numbers formatFileSize
 * picks.
 */
package com.qiyukf.unicorn.filetype;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * 文件工具类
 */
public final class FileTypeUtil {


    /**
     * 获取文件扩展名
     * 支持多层扩展名（如 .min.js），返回最后一个扩展名
     *
     * @param fileName 文件名或完整路径
     * @return 扩展名（不含点号），如果没有扩展名返回空字符串
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null || fileName.length() <= 0) {
            return "";
        }

        // Only the last dot counts, so "a/b.min.js" gives "js".
        int index = fileName.lastIndexOf('.');
        // Rejects a trailing dot ("file.") and a dot that sits in a directory name: for
        // "dir.x/file" the dot comes before the last slash, so the result is "".
        if (index < 0 || index >= fileName.length() - 1 || index < fileName.lastIndexOf('/')) {
            return "";
        }

        return fileName.substring(index + 1);
    }

    /**
     * 获取文件名
     *
     * @param filePath 文件路径
     * @return 文件名
     */
    public static String getFileName(String filePath) {
        if (filePath == null || filePath.length() <= 0) {
            return filePath;
        }
        // A trailing slash fails the second test, so "a/b/" is returned whole; null or "" comes
        // back unchanged, and "a/b/c.txt" gives "c.txt".
        int index = filePath.lastIndexOf('/');
        if (index >= 0 && index < filePath.length() - 1) {
            return filePath.substring(index + 1);
        }
        return filePath;
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @return 格式化后的文件大小
     */
    public static String formatFileSize(long size) {
        double sizeValue = size;
        // Picks a tier by powers of 1024, with each bound exclusive. For example, 1048576 is not
        // below 1024*1024, so it becomes tier 3 (MB). Negative sizes fall into tier 1.
        int unit = (sizeValue < 1024.0D) ? 1 :
                (sizeValue < 1024.0D * 1024.0D) ? 2 :
                        (sizeValue < 1024.0D * 1024.0D * 1024.0D) ? 3 :
                                (sizeValue < 1024.0D * 1024.0D * 1024.0D * 1024.0D) ? 4 : 5;

        switch (unit) {
            case SizeUnit.B:
                return size + " B";
            case SizeUnit.KB:
                // KB is cast to int and so truncated: 1536 bytes gives "1 KB", not "1.5 KB".
                return String.format(Locale.US, "%d KB", (int) (size / 1024.0D));
            case SizeUnit.MB:
                // Larger tiers keep one decimal in US locale, so 1572864 gives "1.5 MB". The dot
                // separator holds whatever the device locale.
                return String.format(Locale.US, "%.1f MB", size / 1024.0D / 1024.0D);
            case SizeUnit.GB:
                return String.format(Locale.US, "%.1f GB", size / 1024.0D / 1024.0D / 1024.0D);
            case SizeUnit.TB:
                return String.format(Locale.US, "%.1f TB", size / 1024.0D / 1024.0D / 1024.0D / 1024.0D);
            default:
                return size + " B";
        }
    }

    /**
     * 是否是图片
     *
     * @param path 图片路径
     * @return flag true:是图片, false:非图片
     */
    public static boolean isImage(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            int index = path.lastIndexOf('.');
            // With no dot, the whole string must equal a bare extension, case-sensitively: "png"
            // is true but "PNG" is false.
            if (index == -1) {
                return path.equals("jpg")
                        || path.equals("png")
                        || path.equals("jpeg")
                        || path.equals("bmp")
                        || path.equals("gif")
                        || path.equals("webp");
            }
            if (index == path.length() - 1) {
                return false;
            }
            // Text after the last dot is lowercased, so "a/B.PNG" matches. The slash is not
            // checked here, so "dir.v2/file" yields "v2/file", which matches nothing.
            String css = path.substring(index + 1).toLowerCase();
            return css.equals("jpg")
                    || css.equals("png")
                    || css.equals("jpeg")
                    || css.equals("bmp")
                    || css.equals("gif")
                    || css.equals("webp");
        } catch (Throwable e) {
            im.sdk.common.log.impl.Logger.error("FileUtil", "isImage error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 是否是视频
     *
     * @param path 视频路径
     * @return flag true:是视频, false:非视频
     */
    public static boolean isVideo(String path) {
        try {
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            int index = path.lastIndexOf('.');
            // Follows the same rules as isImage, over the video extension list.
            if (index == -1) {
                return path.equals("mp4")
                        || path.equals("avi")
                        || path.equals("mkv")
                        || path.equals("rmvb")
                        || path.equals("rm")
                        || path.equals("flv")
                        || path.equals("3gp")
                        || path.equals("wmv")
                        || path.equals("mov")
                        || path.equals("m4v");
            }
            if (index == path.length() - 1) {
                return false;
            }
            String css = path.substring(index + 1).toLowerCase();
            return css.equals("mp4")
                    || css.equals("avi")
                    || css.equals("mkv")
                    || css.equals("rmvb")
                    || css.equals("rm")
                    || css.equals("flv")
                    || css.equals("3gp")
                    || css.equals("wmv")
                    || css.equals("mov")
                    || css.equals("m4v");
        } catch (Throwable e) {
            im.sdk.common.log.impl.Logger.error("FileUtil", "isVideo error: " + e.getMessage());
            return false;
        }
    }

    /**
     * 文件工具类-SizeUnit 分类
     */
    public static final class SizeUnit {
        /** 字节 */
        public static final int B = 1;
        /** KB */
        public static final int KB = 2;
        /** MB */
        public static final int MB = 3;
        /** GB */
        public static final int GB = 4;
        /** TB */
        public static final int TB = 5;
        /** 未确定单位 */
        public static final int NONE = 6;
        /** 所有单位 */
        private static final int[] units = {SizeUnit.B, SizeUnit.KB, SizeUnit.MB, SizeUnit.GB, SizeUnit.TB, SizeUnit.NONE};

        /**
         * 获取所有单位
         *
         * @return 单位数组的副本
         */
        public static int[] values() {
            // Returns a copy so callers can't alter the shared array. NONE is included even though
            // formatFileSize never produces it.
            return units.clone();
        }
    }

    public static String getAppLogDir(Context context) {
        File appFileDir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback is a
        // private internal dir, which Android names with an "app_" prefix.
        if (appFileDir == null) {
            appFileDir = context.getDir("unicorn", Context.MODE_PRIVATE);
        }

        // Always ends with "/". The "com.qiyukf.unicorn" subfolder is only named here, not
        // created. The path is logged at error level.
        String logDir = appFileDir.getAbsolutePath() + "/" + "com.qiyukf.unicorn" + "/";
        Log.e("FileUtil", "getAppLogDir: " + logDir);
        return logDir;
    }
}
