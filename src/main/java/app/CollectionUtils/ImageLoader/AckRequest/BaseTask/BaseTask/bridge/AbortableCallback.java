/*
 * Shows a list of AlbumInfo entries as rows, each with a rounded 75dp cover thumbnail, the folder
 * name and a formatted photo count. getView reuses row views through a ViewHolder kept in the
 * row's tag. It tags the cover ImageView with the path it is about to load, shows a loading
 * placeholder and starts an asynchronous download. The download callback applies the rounded
 * bitmap only if the tag still holds that path, so a recycled row never shows an earlier entry's
 * cover.
 */
package app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.bridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.media.BaseTask.util.media.LogUtil;
import app.CollectionUtils.AttachmentType.EmojiImageLoader;
import app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.util.BitmapUtil;
import app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.util.PathResolver;

import com.qiyukf.uikit.common.media.picker.model.AlbumInfo;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.files.MatchConfig;
import com.qiyukf.unicorn.files.ScreenUtils;

import java.util.List;

public class AbortableCallback extends BaseAdapter {

    private static final String TAG = "PickerAlbumAdapter";

    private Context context;

    private LayoutInflater inflater;

    /**
     * Held by reference, not copied, so getCount and getItem always read the caller's current
     * list.
     */
    private List<AlbumInfo> photos;

    public AbortableCallback(Context context, List<AlbumInfo> photos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // A null convertView means a new row is needed; otherwise the holder stored in the
        // recycled row's tag is reused, which skips the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.ysf_picker_photofolder_item, null);
            holder.coverView = (ImageView) view.findViewById(R.id.picker_photofolder_cover);
            holder.infoView = (TextView) view.findViewById(R.id.picker_photofolder_info);
            holder.numView = (TextView) view.findViewById(R.id.picker_photofolder_num);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final AlbumInfo photoInfo = photos.get(position);
        // Uses the thumbnail path when SCOPE_ALL is on and the entry has a Uri; otherwise it falls
        // back to a path resolved from the absolute path and MIME type.
        if (MatchConfig.SCOPE_ALL() && photoInfo.getUri() != null) {
            // The tag records which image this row is currently waiting for, and the callbacks
            // compare against it.
            holder.coverView.setTag(photoInfo.getThumbnailPath());
            holder.coverView.setImageResource(R.drawable.ysf_image_placeholder_loading);

            final ViewHolder finalHolder = holder;
            EmojiImageLoader.download(photoInfo.getThumbnailPath(), ScreenUtils.dpToPx(75.0F), ScreenUtils.dpToPx(75.0F), new BitmapCallback() {
                @Override
                public void onSuccess(@NonNull Bitmap bitmap) {
                    // For example, if the row built for position 3 is recycled for position 10
                    // before the download finishes, the tag now holds position 10's path, so
                    // position 3's bitmap is discarded.
                    if (photoInfo.getThumbnailPath().equals(finalHolder.coverView.getTag())) {
                        bitmap = BitmapUtil.toRounded(bitmap, photoInfo.getRadius());
                        finalHolder.coverView.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    if (throwable != null) {
                        LogUtil.logError(TAG, "ImageEngineImpl loadImage is error", throwable);
                    }
                }
            });
        } else {
            final String path = PathResolver.resolvePath(photoInfo.getAbsolutePath(), photoInfo.getMimeType());
            holder.coverView.setTag(path);
            holder.coverView.setImageResource(R.drawable.ysf_image_placeholder_loading);


            final ViewHolder finalHolder1 = holder;
            EmojiImageLoader.download(path, ScreenUtils.dpToPx(75.0F), ScreenUtils.dpToPx(75.0F), new BitmapCallback() {
                @Override
                public void onSuccess(@NonNull Bitmap bitmap) {
                    if (path.equals(finalHolder1.coverView.getTag())) {
                        bitmap = BitmapUtil.toRounded(bitmap, photoInfo.getRadius());
                        finalHolder1.coverView.setImageBitmap(bitmap);
                    }
                }

                // Failures on this branch are ignored, so the loading placeholder stays visible.
                @Override
                public void onFailure(Throwable throwable) {

                }
            });

        }

        holder.infoView.setText(photoInfo.getFolderName());
        // The count is the size of this entry's photo list, inserted into the localized format
        // string.
        holder.numView.setText(String.format(context.getResources().getString(R.string.ysf_picker_image_folder_info),
                photos.get(position).getPhotos().size()));

        return view;
    }

    /**
     * 缓存类
     *
     */
    private class ViewHolder {
        public ImageView coverView;
        public TextView infoView;
        public TextView numView;
    }
}
