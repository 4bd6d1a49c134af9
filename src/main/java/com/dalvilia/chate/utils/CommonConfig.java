package com.dalvilia.chate.utils;

import com.dalvilia.chate.clipboard.AppContextHolder;

import java.io.File;

/**
 * The app's folders, under its external files folder (its files folder when there is none). Each
 * path ends with a separator, so a file name can be appended.
 */
public class CommonConfig {

    public static String getRootPath() {
        File dir = AppContextHolder.getContext().getExternalFilesDir(null);
        if (dir == null) dir = AppContextHolder.getContext().getFilesDir();
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getConfPath() {
        return getRootPath() + "conf" + File.separator;
    }

    public static String getWorksPath() {
        return getRootPath() + "works" + File.separator;
    }

    public static String getExportMp3Path() {
        return getRootPath() + "export" + File.separator;
    }

    public static String getMusicPath() {
        return getRootPath() + "music" + File.separator;
    }

    public static String getImagePath() {
        return getRootPath() + "image" + File.separator;
    }

    public static String getTmpPath() {
        return getRootPath() + "tmp" + File.separator;
    }

    public static String getTmpPath2() {
        return getRootPath() + "tmp2" + File.separator;
    }
}
