package app.im.session.storage.core;

import java.io.File;

import app.im.internal.AppContextHolder;

/**
 * Gives the folder for each kind of file under the app's files folder.
 */
public final class Logger {
    private static final Logger instance = new Logger();

    public static Logger channel() {
        return instance;
    }

    public String toString(CallType type) {
        File dir = new File(AppContextHolder.getContext().getFilesDir(), "nim/" + type.folder);
        dir.mkdirs();
        return dir.getPath();
    }
}
