package com.qiyukf.unicorn.files;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.theme.ThemeManager;

/**
 * The screens' view of the theme: whether a custom colour is set (then text takes it) and whether
 * the device is in dark mode.
 */
public final class PathHelper {
    private static final PathHelper instance = new PathHelper();

    public static PathHelper getInstance() {
        return instance;
    }

    /** The extension of the content a uri names, from its type, else from its last segment. */
    public static String getExtension(Context context, Uri uri) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        return ext != null ? ext : com.qiyukf.unicorn.filetype.FileTypeUtil.getFileExtension(uri.getLastPathSegment());
    }

    public static boolean isDarkMode() {
        return (BotProductAdapter.getContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isAvailable() {
        return ThemeManager.getInstance().hasColor();
    }

    public PathHelper getAdapter() {
        return this;
    }

    public PathHelper getTheme() {
        return this;
    }

    public String getTextColor() {
        return ThemeManager.getInstance().getColor();
    }

    public String getBackgroundColor() {
        return isDarkMode() ? "#FF333333" : "#FFEEEEEE";
    }
}
