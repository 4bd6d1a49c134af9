package com.dalvilia.chate.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Ad attribution.
 */
public class AdUtils {

    /** The track id the package was built with (its TRACK_ID meta-data); "" without one. */
    public static String getTrackId(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Object id = info.metaData == null ? null : info.metaData.get("TRACK_ID");
            return id == null ? "" : String.valueOf(id);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
