/*
 * Keeps a process-wide map from integer image id to a stored path string. put fills it and clear
 * empties it. The lookup returns the stored string only when a file exists at that string with its
 * first seven characters dropped; otherwise it returns the caller's default.
 */
package app.media.picker.data.BaseTask.BaseTask.util;

import android.text.TextUtils;
import android.util.SparseArray;

import app.media.BaseTask.util.media.LogUtil;

import java.io.File;

/**
 * 缩略图缓存
 */
public final class BaseTask {
    private static SparseArray<String> SCOPE_ALL = new SparseArray<>();


    /**
     * 缓存数据清空
     */
    public static void clear() {
        SCOPE_ALL.clear();
    }


    /**
     * 赋值
     */
    public static void put(Integer int_, String vg) {
        SCOPE_ALL.put(int_, vg);
    }




    /**
     * Each failure yields defaultPath: a missing key, an empty value, a file that does not exist,
     * or a value under seven characters, whose substring exception is logged.
     */
    public static String SCOPE_ALL(int imageId, String defaultPath) {
        if (SCOPE_ALL == null || SCOPE_ALL.indexOfKey(imageId) < 0) {
            return defaultPath;
        } else {
            try {
                String thumbFilePath = SCOPE_ALL.get(imageId);
                if (TextUtils.isEmpty(thumbFilePath)) {
                    return defaultPath;
                } else {
                    // 去掉路径前缀（7个字符）后检查文件是否存在
                    String path = thumbFilePath.substring(7);
                    File file = new File(path);
                    if (file.exists()) {
                        return thumbFilePath;
                    }
                }
            } catch (Exception e) {
                LogUtil.logError("ThumbnailsUtil", "getThumbnailWithImageID is error thumbFilePath", e);
            }
            return defaultPath;
        }
    }
}
