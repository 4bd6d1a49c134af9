package image.loader.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.qiyukf.unicorn.bridge.BitmapCallback;

import app.CollectionUtils.AttachmentType.EmojiImageLoader;

/** Shows an image from a url in a view, loaded through the host's image loader at the given size. */
public final class ImageLoaderUtils {
    public static void display(String url, final ImageView view, int width, int height) {
        Bitmap cached = EmojiImageLoader.getBitmap(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        EmojiImageLoader.download(url, width, height, new BitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                view.post(() -> view.setImageBitmap(bitmap));
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
    }
}
