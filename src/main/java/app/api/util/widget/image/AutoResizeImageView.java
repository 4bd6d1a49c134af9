package app.api.util.widget.image;

/**
 * Holder of the image source type that imagepicker's ContentSource extends.
 */
public class AutoResizeImageView {

    /**
     * An image's source: its content, and the path to load (with or without a watermark).
     */
    public abstract static class Callback {

        public abstract String getContent();

        public abstract String getPath(boolean watermark);
    }
}
