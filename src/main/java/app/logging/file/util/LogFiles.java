package app.logging.file.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * File side of the logger: where the log file lives, appending lines, and keeping it within its
 * size limits.
 */
public final class LogFiles {

    private LogFiles() {
    }

    /**
     * The log file of a package under the log root, e.g. root "/x/log" and "app" give
     * "/x/log/app.log". Null when either part is missing.
     */
    public static String resolvePath(String root, String packName) {
        if (root == null || packName == null) {
            return null;
        }
        new File(root).mkdirs();
        return new File(root, packName.endsWith(".log") ? packName : packName + ".log").getPath();
    }

    public static void write(String message, String path) {
        if (path == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(message.getBytes("UTF-8"));
        } catch (IOException ignored) {
            // a line that can't be written is dropped
        }
    }

    /**
     * Cuts the file down to its newest maxFile bytes once it is larger than maxTotal.
     */
    public static void shrink(String path, int maxTotal, int maxFile) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.length() <= maxTotal) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] tail = new byte[(int) Math.min(maxFile, raf.length())];
            raf.seek(raf.length() - tail.length);
            raf.readFully(tail);
            raf.setLength(0);
            raf.write(tail);
        } catch (IOException ignored) {
            // the file stays as it was
        }
    }
}
