package app.image.loader;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.BitmapCallback;

/**
 * Loads an icon (a sticker, an action's remote icon) through the host's image loader.
 */
public final class EmojiImageLoader {

    public static void loadImage(String url, BitmapCallback callback) {
        if (BotProductAdapter.getImageLoader() != null) {
            BotProductAdapter.getImageLoader().loadImage(url, 0, 0, callback);
        } else {
            callback.onFailure(new IllegalStateException("no image loader"));
        }
    }
}
