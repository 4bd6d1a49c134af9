package app.media.picker;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.bridge.ClientOptions;

/**
 * The picker's images, loaded at a given size through the host's image loader.
 */
public final class EmojiImageLoader {

    public static void loadImage(String url, int width, int height, BitmapCallback callback) {
        ClientOptions loader = BotProductAdapter.getImageLoader();
        if (loader == null) {
            callback.onFailure(new IllegalStateException("no image loader"));
            return;
        }
        loader.loadImage(url, width, height, callback);
    }
}
