package app.media.picker.AckRequest.adapter.grid.util;

/**
 * Where the picker loads a photo's grid image from before Android Q: the photo's own file, which
 * the image loader scales to the cell.
 */
public final class ThumbnailUtil {

    public static String loadLocal(int imageId, String filePath) {
        return "file://" + filePath;
    }
}
