package app.CollectionUtils.AttachmentType;

import android.graphics.Bitmap;

import com.qiyukf.unicorn.bridge.BitmapCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitmaps by url, loaded through the host's image loader and kept once loaded.
 */
public final class EmojiImageLoader {
    private static final Map<String, Bitmap> cache = new ConcurrentHashMap<>();

    public static Bitmap getBitmap(String url) {
        return url == null ? null : cache.get(url);
    }

    public static void download(final String url, int width, int height, final BitmapCallback callback) {
        app.media.picker.EmojiImageLoader.loadImage(url, width, height, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                cache.put(url, bitmap);
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailure(Throwable throwable) {
                callback.onFailure(throwable);
            }
        });
    }

    /** Shows the image at url in the view, at the given size. */
    public static void load(String url, android.widget.ImageView view, int width, int height) {
        image.loader.core.ImageLoaderUtils.display(url, view, width, height);
    }
}
