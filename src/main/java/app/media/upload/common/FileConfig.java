package app.media.upload.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The storage key of a local file: the MD5 of its content, or null when it can't be read.
 */
public class FileConfig {
    public static String resolve(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return FocusEvent.encode(in);
        } catch (IOException e) {
            return null;
        }
    }
}
