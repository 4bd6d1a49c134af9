package media.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qiyukf.unicorn.bridge.BitmapCallback;

/**
 * Loads a sticker's image into its cell; a failed load leaves the cell as it was.
 */
public final class EmojiImageLoader {

    public static void loadImage(String url, final ImageView view) {
        app.image.loader.EmojiImageLoader.loadImage(url, new BitmapCallback() {
            @Override
            public void onSuccess(@NonNull Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }
}
