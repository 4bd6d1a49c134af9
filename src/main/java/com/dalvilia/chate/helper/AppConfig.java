package com.dalvilia.chate.helper;

import android.content.Context;

/**
 * 文案提取的限制：文件大小（字节）、时长（毫秒）、链接记录条数
 */
public class AppConfig {
    private static AppConfig instance;

    public static synchronized AppConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public long getMaxFileSize() {
        return 100L * 1024 * 1024;
    }

    public long getMaxDuration() {
        return 10L * 60 * 1000;
    }

    public int getMaxLinkHistory() {
        return 20;
    }
}
