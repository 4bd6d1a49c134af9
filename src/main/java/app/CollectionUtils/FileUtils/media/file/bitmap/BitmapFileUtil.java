package app.CollectionUtils.FileUtils.media.file.bitmap;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.filetype.FileTypeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap files: the video check by extension, and saving a bitmap as a JPEG file.
 */
public class BitmapFileUtil {

    public static boolean isVideo(String path) {
        return FileTypeUtil.isVideo(path);
    }

    /** Writes the bitmap to the path as a JPEG; false when there is no bitmap or the write fails. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
