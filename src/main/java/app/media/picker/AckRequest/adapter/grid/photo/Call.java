/*
 * Adapts a list of PhotoInfo items to a picker grid in which each cell shows a square thumbnail
 * and an optional selection hotspot. Tapping a hotspot toggles the item's chosen flag, keeps the
 * running count in setLevel within the limit in setIntroduce, refreshes that cell's checkbox and
 * reports the change to the listener taken from the context. Cell size comes from the screen width
 * and is recomputed on orientation changes. Thumbnails load asynchronously, and each image view's
 * tag records the key it last requested so that late results for recycled cells are dropped.
 */
package app.media.picker.AckRequest.adapter.grid.photo;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.media.BaseTask.util.media.LogUtil;
import app.media.picker.EmojiImageLoader;
import app.media.picker.AckRequest.adapter.grid.select.photo.OnPhotoSelectListener;
import app.media.picker.AckRequest.adapter.grid.util.BitmapUtil;
import app.media.picker.AckRequest.adapter.grid.util.ThumbnailUtil;

import com.qiyukf.uikit.common.media.picker.activity.CheckboxImageView;
import com.qiyukf.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.files.AndroidVersion;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.ScreenUtils;

import java.util.List;

/**
 * 图片选择页面的图片适配器
 */
public class Call extends BaseAdapter {

    private static final String level = "PickerPhotoAdapter";

    private Context id;

    private List<PhotoInfo> icon;

    private LayoutInflater name;

    private GridView gridView;

    //当前选择的总数量
    private int setLevel = 0;
    //最高值
    private int setIntroduce;

    private boolean introduce;

    /**
     * Cell edge length in pixels, a quarter of the screen width in portrait; for example, a 1080
     * px wide screen gives 270 px.
     */
    private int position = ScreenUtils.getScreenWidth() / 4;

    private OnPhotoSelectListener muteMode;

    private int path = Configuration.ORIENTATION_PORTRAIT;

    public Call(Context context, List<PhotoInfo> list, GridView gridView, boolean showCheckbox, int current, int maxImageSelect, int orientation) {
        id = context;
        name = LayoutInflater.from(context);
        icon = list;
        this.gridView = gridView;
        introduce = showCheckbox;
        setLevel = current;
        setIntroduce = maxImageSelect;
        path = orientation;
        // muteMode is still null at this point, so the context is always cast, and a context that
        // does not implement OnPhotoSelectListener throws ClassCastException here.
        if (muteMode == null) {
            muteMode = (OnPhotoSelectListener) context;
        }
        // Landscape fits six cells per row instead of four; a 1920 px wide screen gives 320 px
        // cells.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            position = ScreenUtils.getScreenWidth() / 6;
        } else {
            position = ScreenUtils.getScreenWidth() / 4;
        }
    }

    //更新第index项的选中状态
    private void updateCheckState(int index) {
        // Child views exist only for visible rows, so the adapter position is shifted by the first
        // visible position; position 14 with 12 first visible maps to child 2. This is only called
        // from a click on a visible cell.
        int firstIndex = gridView.getFirstVisiblePosition();
        AckRequest holder = (AckRequest) gridView.getChildAt(index - firstIndex).getTag();
        holder.checkbox.setChecked(icon.get(index).isChoose());
    }

    @Override
    public int getCount() {
        return icon.size();
    }

    @Override
    public Object getItem(int position) {
        return icon.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position_, View convertView, ViewGroup parent) {
        AckRequest holder;
        // A recycled cell reuses the holder stored in its tag instead of inflating the layout and
        // repeating the view lookups.
        if (convertView == null) {
            holder = new AckRequest();
            convertView = name.inflate(R.layout.ysf_picker_photo_grid_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.picker_photo_grid_item_img);
            holder.checkbox = (CheckboxImageView) convertView.findViewById(R.id.picker_photo_grid_item_select);
            holder.getPosition = (RelativeLayout) convertView.findViewById(R.id.picker_photo_grid_item_select_hotpot);
            convertView.setTag(holder);
        } else {
            holder = (AckRequest) convertView.getTag();
        }
        if (introduce) {
            holder.getPosition.setVisibility(View.VISIBLE);
        } else {
            holder.getPosition.setVisibility(View.GONE);
        }
        // The tap target is half the cell edge on each side, so a 270 px cell gets a 135 px
        // hotspot.
        ViewGroup.LayoutParams hotspotParams = holder.getPosition.getLayoutParams();
        hotspotParams.width = position / 2;
        hotspotParams.height = position / 2;
        holder.getPosition.setLayoutParams(hotspotParams);
        // The listener is replaced on every bind so that it captures the current position_ rather
        // than the one the recycled view was first bound to.
        holder.getPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoInfo photoInfo = icon.get(position_);
                if (photoInfo.isChoose()) {
                    photoInfo.setChoose(false);
                    setLevel--;
                } else {
                    // At the limit the tap is refused. With setIntroduce 9 and setLevel 9, a toast
                    // shows the maximum and nothing changes, and the listener is not notified.
                    if (setLevel >= setIntroduce) {
                        MessageBuilder.showToast(String.format(id.getResources().getString(R.string.ysf_picker_image_exceed_max_image_select), setIntroduce));
                        return;
                    } else {
                        photoInfo.setChoose(true);
                        setLevel++;
                    }
                }
                updateCheckState(position_);
                muteMode.onSelectChanged(photoInfo);
            }
        });
        // Recycled cells keep the previous item's checkbox state, so it is reset from the current
        // item.
        holder.checkbox.setChecked(icon.get(position_).isChoose());
        //设置宽高
        ViewGroup.LayoutParams params = holder.image.getLayoutParams();
        params.height = params.width = position;
        holder.image.setLayoutParams(params);
        PhotoInfo photoInfo = icon.get(position_);
        if (photoInfo != null) {
            // On Android Q and later, an item with a URI string is loaded by that URI at a fixed
            // 75 dp. Otherwise a thumbnail key from ThumbnailUtil is loaded at the cell size.
            if (AndroidVersion.isAtLeastQ() && photoInfo.getUriStr() != null) {
                // The tag is set before the load starts, so the callback can tell whether this
                // view has since been rebound to another photo.
                holder.image.setTag(photoInfo.getUriStr());
                holder.image.setImageResource(R.drawable.ysf_image_placeholder_loading);
                EmojiImageLoader.loadImage(photoInfo.getUriStr(), ScreenUtils.dpToPx(75.0F), ScreenUtils.dpToPx(75.0F), new BitmapCallback() {
                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        // Only draws the bitmap if the view still shows the same URI; otherwise a
                        // slow load would paint the wrong photo into a reused cell.
                        if (photoInfo.getUriStr().equals(holder.image.getTag())) {
                            Bitmap scaleBitmap = BitmapUtil.process(bitmap, photoInfo.getAbsolutePath());
                            holder.image.setImageBitmap(scaleBitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Failures that arrive without a throwable are ignored without logging.
                        if (e != null) {
                            LogUtil.logError(level, "ImageEngineImpl loadImage is error", e);
                        }
                    }
                });
            } else {
                String tag = ThumbnailUtil.loadLocal(photoInfo.getImageId(), photoInfo.getFilePath());
                holder.image.setTag(tag);
                holder.image.setImageResource(R.drawable.ysf_image_placeholder_loading);
                EmojiImageLoader.loadImage(tag, position, position, new BitmapCallback() {
                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        // Same staleness check as the URI path, compared against the thumbnail
                        // key.
                        if (tag.equals(holder.image.getTag())) {
                            Bitmap scaleBitmap = BitmapUtil.process(bitmap, photoInfo.getAbsolutePath());
                            holder.image.setImageBitmap(scaleBitmap);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (e != null) {
                            LogUtil.logError(level, "ImageEngineImpl loadImage is error", e);
                        }
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * Lets the owner overwrite the selected count when selections change outside this adapter, so
     * later limit checks use the new value.
     */
    public void setLevelValue(int temp) {
        setLevel = temp;
    }

    /**
     * Cell size is only recomputed when a grid is attached. Existing cells pick up the new size
     * the next time getView binds them, because the layout params are set there.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        path = newConfig.orientation;
        if (gridView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                position = ScreenUtils.getScreenWidth() / 6;
            } else {
                position = ScreenUtils.getScreenWidth() / 4;
            }
        }
    }

    /**
     * Holder for one cell's views, kept in the cell's tag so updateCheckState and getView can
     * reach them without further lookups.
     */
    private class AckRequest {
        public ImageView image;// 图片
        public CheckboxImageView checkbox;//选择圈
        public RelativeLayout getPosition;//选择圈父容器
    }
}
