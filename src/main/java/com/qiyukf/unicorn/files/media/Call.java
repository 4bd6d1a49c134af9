package com.qiyukf.unicorn.files.media;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import app.im.session.AppContextHolder;

/**
 * The module's storage root: {app external files dir, else files dir}/unicorn, one folder a
 * StorageOptions kind. It is set up by init, or on first use from the running application.
 */
public final class Call {
    private static final Call channel = new Call();
    private String root;

    public static Call channel() {
        if (channel.root == null) {
            Context context = AppContextHolder.getContext();
            if (context != null) {
                channel.init(context);
            }
        }
        return channel;
    }

    public static boolean isEnabled() {
        return channel.root != null;
    }

    public synchronized void init(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "unicorn");
        dir.mkdirs();
        root = dir.getAbsolutePath();
    }

    /** The free space under the root, in megabytes. */
    public int getStatusBarHeight() {
        return root == null ? 0 : (int) Math.min(Integer.MAX_VALUE, new File(root).getUsableSpace() >> 20);
    }

    public String getDirectory(StorageOptions type) {
        return root == null ? null : root + "/" + type.getFolder() + "/";
    }

    public String getFilePath(String fileName, StorageOptions type) {
        String dir = getDirectory(type);
        return dir == null || TextUtils.isEmpty(fileName) ? null : dir + fileName;
    }

    /** Where a new file of the kind goes: null when storage is not set up or too full. */
    public String resolvePath(String fileName, StorageOptions type) {
        return StorageHelper.checkStatusBarHeight(type) ? getFilePath(fileName, type) : null;
    }
}
