package app.image.loader;

import com.qiyukf.unicorn.bridge.BitmapCallback;

/**
 * Loads an icon (a sticker, an action's remote icon) through the host's image loader.
 */
public final class EmojiImageLoader {

    public static void loadImage(String url, BitmapCallback callback) {
        app.media.picker.EmojiImageLoader.loadImage(url, 0, 0, callback);
    }
}
