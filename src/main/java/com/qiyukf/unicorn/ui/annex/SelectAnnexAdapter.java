/*
 * Shows attachment thumbnails in a list or grid, where an item named "EMPTY_TYPE_TAG" is drawn as
 * an add button instead of a picture. Tapping the add button either opens the system image chooser
 * (when photoEnabled) or runs requestPhotoPermission, which may first pass through a configured
 * EventHandler. Both routes finish by notifying selectListener and watchListener, or by opening
 * PhotoPicker when there is no watchListener. Tapping a real item opens a preview, and its delete
 * icon reports the position through selectListener.onStatus. The adapter keeps the caller's list
 * reference, so changes to that list appear on the next redraw.
 */
package com.qiyukf.unicorn.ui.annex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.u648eu9492;
import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.event.registry.EventCallback;
import com.qiyukf.unicorn.event.registry.EventHandler;
import com.qiyukf.unicorn.event.registry.PickerHelper;
import com.qiyukf.unicorn.chattheme.PermissionConstants;
import com.qiyukf.unicorn.chattheme.ResultCallback;
import com.qiyukf.unicorn.files.MessageBuilder;
import com.qiyukf.unicorn.files.PermissionHelper;
import com.qiyukf.unicorn.files.ScreenUtils;
import com.qiyukf.unicorn.mediaselect.internal.entity.Item;
import com.qiyukf.unicorn.picker.PhotoPicker;
import com.qiyukf.unicorn.picker.PickerConfig;
import com.qiyukf.unicorn.theme.ThemeManager;
import com.qiyukf.unicorn.ui.activity.WatchPictureActivity;
import com.qiyukf.unicorn.ui.worksheet.AttachmentType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdkbase.common.image.EmojiImageLoader;
import sdkbase.common.log.core.impl.Call;

public final class SelectAnnexAdapter extends BaseAdapter {
    /**
     * Called without a null check on both the add path and the delete path, so it must be
     * non-null. onResult receives this adapter and onStatus receives the position to delete.
     */
    ResultCallback selectListener;

    ArrayList<Item> items;
    Activity activity;
    /**
     * Null when built from an Activity. When set, startActivityForResult goes through the fragment
     * so the fragment receives the chooser result.
     */
    Fragment fragment;

    /**
     * When null, the permission path opens PhotoPicker itself and item taps start
     * WatchPictureActivity. When set, both decisions are left to the listener.
     */
    AttachmentType.ActionListener watchListener;

    public SelectAnnexAdapter(Activity activity, ArrayList<Item> items, ResultCallback listener, AttachmentType.ActionListener watchListener) {
        this.activity = activity;
        this.items = items;
        this.selectListener = listener;
        this.watchListener = watchListener;
    }

    public SelectAnnexAdapter(Fragment activity, ArrayList<Item> items, ResultCallback listener, AttachmentType.ActionListener watchListener) {
        // The fragment must already be attached here, because the host activity is captured once
        // and later used for inflation, permissions and toasts.
        this.activity = activity.getActivity();
        this.fragment = activity;
        this.items = items;
        this.selectListener = listener;
        this.watchListener = watchListener;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the position, so ids shift whenever an earlier entry is removed.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.ysf_item_loading_unloading_confirm, null);
            // The ViewHolder constructor stores itself as the view's tag, which is how the getTag
            // cast below finds it on both fresh and recycled views.
            new ViewHolder(convertView);
        }
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final Item item = getItemAt(position);
        // A null entry returns the view unchanged, with whatever the recycled row last showed.
        if (item == null) return convertView;
        if ("EMPTY_TYPE_TAG".equals(item.name)) {
            holder.photoView.setImageResource(R.drawable.ysf_leave_msg_select_photo_default_back);
            // Replaces the previous item's URI tag, so a late bitmap load started for that item no
            // longer matches and cannot overwrite the add icon.
            holder.photoView.setTag("");
            holder.deleteView.setVisibility(View.GONE);
            holder.videoTagView.setVisibility(View.VISIBLE);
            holder.videoTagView.setImageResource(R.drawable.ysf_leave_msg_add_back);
            if (ThemeManager.getInstance().isCustomTheme()) {
                // Color.parseColor throws IllegalArgumentException if the theme's color string
                // cannot be parsed.
                holder.videoTagView.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getPrimary()), PorterDuff.Mode.SRC_IN);
                holder.photoView.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColors().getSecondary()), PorterDuff.Mode.SRC_IN);
            }
            holder.photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BotProductAdapter.getConfig().photoEnabled) {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.addCategory(Intent.CATEGORY_OPENABLE);
                        i.setType("image/*");
                        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
                        if (fragment != null) {
                            fragment.startActivityForResult(chooserIntent, 17);
                        } else {
                            activity.startActivityForResult(chooserIntent, 17);
                        }
                        // Example: with four entries in items, onAddLimit receives 6 - 4 = 2.
                        if (watchListener != null) {
                            selectListener.onResult(SelectAnnexAdapter.this);
                            watchListener.onAddLimit(6 - items.size());
                        }
                    } else if (BotProductAdapter.getConfig().fileConfig != null && BotProductAdapter.getConfig().fileConfig.handlers != null && !PermissionHelper.hasPermission(activity, PermissionConstants.PERMISSIONS)) {
                        final EventHandler handler = BotProductAdapter.getConfig().fileConfig.handlers.getHandler(5);
                        if (handler != null) {
                            List perms = Arrays.asList(PermissionConstants.PERMISSIONS);
                            final PickerHelper.EventInfoKeys Output = new PickerHelper.EventInfoKeys();
                            Output.setType(0);
                            Output.setFieldNames(perms);
                            // onStart, onData and onFinish all continue into the permission
                            // request with the same handler and info object. Only onError stops,
                            // showing the no-permission toast.
                            handler.process(Output, activity, new EventCallback() {
                                @Override
                                public void onStart() {
                                    requestPhotoPermission(handler, Output);
                                }

                                @Override
                                public void onData(Object data) {
                                    requestPhotoPermission(handler, Output);
                                }

                                @Override
                                public void onError() {
                                    MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                                }

                                @Override
                                public void onFinish() {
                                    requestPhotoPermission(handler, Output);
                                }
                            });
                        } else {
                            requestPhotoPermission(null, null);
                        }
                    } else {
                        requestPhotoPermission(null, null);
                    }
                }
            });
        } else {
            if (item.icon != null) {
                // When photoEnabled is set, local non-video items show a generic preview icon and
                // no bitmap is loaded. Videos and remote items load a real thumbnail.
                if (BotProductAdapter.getConfig().photoEnabled && !item.isVideo() && !item.isRemote()) {
                    holder.photoView.setImageResource(R.drawable.ysf_message_file_icon_unknown_preview);
                    holder.photoView.setTag("");
                    holder.videoTagView.setVisibility(View.GONE);
                } else {
                    if (item.isVideo()) {
                        holder.videoTagView.setVisibility(View.VISIBLE);
                        holder.videoTagView.setImageResource(R.drawable.ysf_video_play_icon);
                    } else {
                        holder.videoTagView.setVisibility(View.GONE);
                    }

                    // The tag is set before loading starts, so the callback can tell whether this
                    // view still belongs to the same item.
                    holder.photoView.setTag(item.icon.toString());
                    // The bitmap is requested at 81dp square, converted to pixels for the current
                    // screen.
                    EmojiImageLoader.loadImage(item.icon.toString(), ScreenUtils.dpToPx(81.0F), ScreenUtils.dpToPx(81.0F), new BitmapCallback() {
                        @Override
                        public void onSuccess(@u648eu9492 Bitmap bitmap) {
                            try {
                                // The view may have been recycled for another item meanwhile
                                if (((String) holder.photoView.getTag()).equals(item.icon.toString())) {
                                    holder.photoView.setImageBitmap(bitmap);
                                }
                            } catch (Exception e) {
                                // Any failure inside the check, such as a null tag, is logged
                                // instead of being thrown out of the loader's callback.
                                Call.error("SelectAnnexAdapter", "SelectAnnexAdapter setBigPic is error", e);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // A failure reported without a Throwable is ignored silently.
                            if (e != null) {
                                Call.error("SelectAnnexAdapter", "ImageEngineImpl loadImage is error", e);
                            }
                        }
                    });
                }
            }
            holder.deleteView.setVisibility(View.VISIBLE);
            // The listener is replaced on every bind, so it always reports the position this view
            // currently shows.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectListener.onStatus(position);
                }
            });
            holder.photoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A copy is taken so that dropping the placeholder does not change the
                    // adapter's own list. The list is non-empty here because the tapped item is in
                    // it.
                    ArrayList<Item> paths = new ArrayList<>();
                    paths.addAll(items);
                    // Only the last entry is checked, so the placeholder is expected at the end.
                    // Example: [A, B, EMPTY] becomes [A, B], and position 1 still points at B.
                    if ("EMPTY_TYPE_TAG".equals(paths.get(paths.size() - 1).name)) {
                        paths.remove(paths.size() - 1);
                    }
                    if (watchListener != null) {
                        watchListener.onWatch(paths, position);
                    } else {
                        // Uses request code 18, which is separate from the 17 used by the chooser
                        // and the picker.
                        WatchPictureActivity.start(activity, paths, position, 18);
                    }
                }
            });
        }
        return convertView;
    }

    private Item getItemAt(int position) {
        // A position outside the list throws ArrayList's IndexOutOfBoundsException.
        return items.get(position);
    }

    // Asks for the photo permissions; once granted, releases the handler and opens the picker for the remaining slots
    private void requestPhotoPermission(final EventHandler handler, final PickerHelper.EventInfoKeys info) {
        PermissionHelper.with(activity)
                .permissions(PermissionConstants.PERMISSIONS)
                .callback(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onStart() {
                        // The toast appears unless a handler exists and its check passes for this
                        // info.
                        if (handler == null || !handler.check(activity, info)) {
                            MessageBuilder.showToast(R.string.ysf_no_permission_photo);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (handler != null) {
                            // The handler is released before the picker step, and only when one
                            // was passed in.
                            handler.release(activity, info);
                        }
                        // Mirrors the chooser path. With a watchListener, the caller is told the
                        // remaining count and opens its own picker.
                        if (watchListener != null) {
                            selectListener.onResult(SelectAnnexAdapter.this);
                            watchListener.onAddLimit(6 - items.size());
                            return;
                        }
                        // Example: with three entries in items, the picker allows 6 - 3 = 3
                        // selections and reports back with request code 17, the same as the
                        // chooser.
                        PhotoPicker.openPicker(activity, PickerConfig.getDefault(), 6 - items.size(), 17);
                    }
                }).request();
    }

    /**
     * Looks up the four child views once per inflated row and attaches itself as the row's tag, so
     * recycled rows skip findViewById.
     */
    final class ViewHolder {
        public ImageView photoView;
        public ImageView deleteView;
        public FrameLayout photoLayout;
        public ImageView videoTagView;

        public ViewHolder(View view) {
            photoLayout = view.findViewById(R.id.ysf_fl_Photo);
            photoView = view.findViewById(R.id.ysf_iv_Photo);
            deleteView = view.findViewById(R.id.ysf_iv_delete);
            videoTagView = view.findViewById(R.id.ysf_iv_leave_msg_video_tag);
            view.setTag(this);
        }
    }

}
