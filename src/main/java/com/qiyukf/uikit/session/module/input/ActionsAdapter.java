/*
 * Turns a list of BaseAction items into cells for the input panel's actions area, each with an
 * icon and a label. getView reuses or inflates a cell and chooses the icon source and label source
 * from fields of the action. It applies theme colors when ThemeManager reports a custom theme. URL
 * icons load asynchronously, so the ImageView is tagged with its action; results that arrive after
 * the cell has been recycled are then dropped.
 */
package com.qiyukf.uikit.session.module.input;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.loader.EmojiImageLoader;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.BitmapCallback;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.theme.ThemeManager;

import java.util.List;

/**
 * 输入面板的底部事件点击控件适配器
 */
public class ActionsAdapter extends BaseAdapter {

    /**
     * The list is held by reference, not copied, so changes the caller makes appear on the next
     * getCount or getView call.
     */
    private List<BaseAction> items;
    private Context context;

    public ActionsAdapter(Context context, List<BaseAction> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout_* attributes of the item's root view
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.ysf_actions_item_layout, null);
        }
        final ImageView icon = (ImageView) convertView.findViewById(R.id.imageView);
        TextView text = (TextView) convertView.findViewById(R.id.textView);
        final BaseAction action = items.get(position);
        // Tagging the icon with the current action lets a late async load for an earlier position
        // be recognized and ignored after the view is reused.
        icon.setTag(R.id.imageView, action);
        if (action.getType() == 0) {//image_url
            // For type 0, the subtitle holds the image address. A failure leaves whatever image
            // the reused view already showed.
            EmojiImageLoader.loadImage(action.getSubtitle(), new BitmapCallback() {
                @Override
                public void onSuccess(@NonNull Bitmap bitmap) {
                    if (icon.getTag(R.id.imageView) != action) {
                        return;
                    }
                    icon.setImageBitmap(bitmap);
                    if (ThemeManager.getInstance().isCustomTheme()) {//涉及到容器读取自定义设置
                        icon.setBackgroundColor(context.getResources().getColor(R.color.ysf_transparent_color));
                    }
                }

                @Override
                public void onFailure(Throwable e) {

                }
            });
        } else {
            // Any non-zero type is used directly as a drawable resource id.
            icon.setImageResource(action.getType());
            if (ThemeManager.getInstance().isCustomTheme()) {//涉及到容器读取自定义设置
                icon.getDrawable().setColorFilter(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getTextColor()), PorterDuff.Mode.SRC_IN);
                icon.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getAccentColor()), PorterDuff.Mode.SRC_IN);
            }
        }
        // A count of 0 means the label is the literal title. Otherwise count is treated as a
        // string resource id and resolved through getString.
        if (action.getCount() == 0) {
            text.setText(action.getTitle());
        } else {
            text.setText(context.getString(action.getCount()));
        }
        if (ThemeManager.getInstance().isCustomTheme()) {//涉及到容器读取自定义设置
            text.setTextColor(Color.parseColor(ThemeManager.getInstance().getStyle().getColors().getTextColor()));
        } else {
            text.setTextColor(action.getColor());
        }
        return convertView;
    }
}
