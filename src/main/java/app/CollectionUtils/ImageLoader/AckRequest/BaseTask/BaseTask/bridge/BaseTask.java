/*
 * Pages a list of PhotoInfo into zoomable image views for a ViewPager. The page at initialPosition
 * is decoded on the calling thread so it shows at once. Other pages are decoded on the
 * TaskExecutor work handler, and their bitmaps are posted back through mainHandler. destroyItem
 * releases each image view before removing it.
 */
package app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.bridge;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.common.thread.TaskExecutor;

import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.uikit.common.ui.imageview.BaseZoomableImageView;
import com.qiyukf.uikit.common.ui.imageview.MultiTouchZoomableImageView;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.MatchConfig;
import com.qiyukf.unicorn.files.ToastUtil;
import com.qiyukf.unicorn.image.BitmapDecoder;
import com.qiyukf.unicorn.image.ImageScale;

import java.util.List;

/**
 * Picker的预览ViewPager适配器
 */
public class BaseTask extends PagerAdapter {

    private int initialPosition;
    private List<PhotoInfo> photos;
    private LayoutInflater inflater;

    private Handler workHandler;
    /**
     * With no arguments, this Handler is bound to the looper of the thread that builds the
     * adapter, which is where decoded bitmaps are delivered.
     */
    private Handler mainHandler;

    public BaseTask(int initialPosition, List<PhotoInfo> photos, LayoutInflater inflater) {
        this.initialPosition = initialPosition;
        this.photos = photos;
        this.inflater = inflater;

        workHandler = TaskExecutor.getInstance().getHandler();
        mainHandler = new Handler();
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if (photos == null) {
            return 0;
        }
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page object returned by instantiateItem is the content view itself.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = inflater.inflate(R.layout.ysf_preview_image_layout_multi_touch, null);
        final MultiTouchZoomableImageView imageView = (MultiTouchZoomableImageView) contentView.findViewById(R.id.imageView);

        // The first page loads synchronously. Every other page is queued on the worker, so it
        // briefly appears empty.
        if (position == initialPosition) {
            loadImage(imageView, position, true);
        } else {
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadImage(imageView, position, false);
                }
            });
        }

        container.addView(contentView);
        contentView.setTag(position);

        return contentView;
    }

    public void loadImage(final MultiTouchZoomableImageView imageView, int position, boolean init) {
        PhotoInfo info = photos.get(position);
        // Entries with a null info or a null absolute path are skipped, leaving the image view
        // blank.
        if (info != null && info.getAbsolutePath() != null) {
            Bitmap bitmap;
            if (MatchConfig.SCOPE_ALL() && info.getUri() != null) {
                bitmap = BitmapDecoder.decodeSampledUri(info.getUri());
            } else {
                bitmap = BitmapDecoder.decodeSampledFile(info.getAbsolutePath());
            }
            // When decoding fails, the page shows an error bitmap and a toast instead of staying
            // empty.
            if (bitmap == null) {
                bitmap = ImageScale.getErrorBitmap();
                ToastUtil.showToast(R.string.ysf_picker_image_error);
            } else {
                bitmap = ImageScale.scale(info.getAbsolutePath(), bitmap);
            }
            // The synchronous path is already on the calling thread, so it sets the bitmap
            // directly and returns without posting.
            if (init) {
                imageView.setImageBitmap(bitmap);
                return;
            }
            final Bitmap finalBitmap = bitmap;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageBitmap(finalBitmap);
                }
            });
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View contentView = (View) object;
        // The image view is released before its page is detached from the container.
        BaseZoomableImageView imageView = (BaseZoomableImageView) contentView.findViewById(R.id.imageView);
        imageView.release();
        container.removeView(contentView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
        return POSITION_NONE;
    }

}
