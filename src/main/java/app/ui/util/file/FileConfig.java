package app.ui.util.file;

import java.util.UUID;

/**
 * Names for new local files.
 */
public final class FileConfig {

    public static String randomName() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
