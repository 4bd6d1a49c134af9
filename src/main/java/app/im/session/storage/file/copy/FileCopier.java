package app.im.session.storage.file.copy;

import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked file into the module's own storage.
 */
public final class FileCopier {

    /** Copies the uri's content to the path; false when either side cannot be opened. */
    public static boolean isAvailable(Context context, Uri uri, String out) {
        if (out == null) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null && copy(in, out) >= 0;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Copies the file at from to the path to; the bytes copied, -1 when it fails. */
    public static long isExist(String from, String to) {
        if (to == null) {
            return -1;
        }
        try (InputStream in = new FileInputStream(from)) {
            return copy(in, to);
        } catch (IOException e) {
            return -1;
        }
    }

    private static long copy(InputStream in, String to) throws IOException {
        long total = 0;
        try (OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; total += n) {
                out.write(buffer, 0, n);
            }
        }
        return total;
    }
}
