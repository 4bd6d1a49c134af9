package app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.util;

import java.io.File;

public final class PathResolver {

    /**
     * The address the image loader reads a local file at: a file uri of the path (images and
     * videos alike, the loader takes a video's first frame). A path that already is a uri, or a
     * missing one, is returned as it is.
     */
    public static String resolvePath(String absolutePath, String mimeType) {
        if (absolutePath == null || absolutePath.contains("://")) {
            return absolutePath;
        }
        return "file://" + new File(absolutePath).getAbsolutePath();
    }
}
