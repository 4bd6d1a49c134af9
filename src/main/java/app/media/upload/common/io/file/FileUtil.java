package app.media.upload.common.io.file;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
