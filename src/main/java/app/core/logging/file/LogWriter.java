package app.core.logging.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to a daily file qiyu_sdk_{date}.log in the folder given to prepare, and
 * deletes files older than the days to keep.
 */
public final class LogWriter {
    private static File dir;

    public static synchronized void prepare(String path, int keepDays, boolean deleteOld) {
        dir = new File(path);
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (deleteOld && files != null) {
            long oldest = System.currentTimeMillis() - keepDays * 24L * 3600 * 1000;
            for (File f : files) {
                if (f.getName().startsWith("qiyu_sdk") && f.lastModified() < oldest) {
                    f.delete();
                }
            }
        }
    }

    public static synchronized void debug(String message) {
        if (dir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try (Writer out = new FileWriter(new File(dir, "qiyu_sdk_" + day + ".log"), true)) {
            out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + message + "\n");
        } catch (IOException e) {
            dir = null;
        }
    }
}
