/*
 * Fills one page of the emoji or sticker picker grid, with up to 28 cells where the cell after the
 * last shown item is a delete button. In emoji mode the cells come from EmojiManager's global
 * emoji list, and in sticker mode from the stickers of one StickerCategory. In both modes cell i
 * maps to item startIndex + i. The delete icon is tinted with the theme color whenever
 * ThemeManager reports a theme as enabled.
 */
package com.qiyukf.uikit.session.emoji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.StickerPanel.StickerItem;
import com.qiyukf.unicorn.theme.ThemeManager;

import media.image.loader.EmojiImageLoader;

public class EmojiGridAdapter extends BaseAdapter {

    private Context context;

    /**
     * Index in the emoji or sticker list of the item shown in cell 0, so cell i shows item
     * startIndex + i.
     */
    private int startIndex;

    private StickerCategory category = null;

    /**
     * Chooses the item source: false reads EmojiManager, true reads the stickers of category,
     * which then must be set.
     */
    private boolean stickerMode = false;

    public EmojiGridAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    public EmojiGridAdapter(Context context, int startIndex, StickerCategory category, boolean stickerMode) {
        this.context = context;
        this.startIndex = startIndex;
        this.category = category;
        this.stickerMode = stickerMode;
    }

    @Override
    public int getCount() {
        if (!stickerMode) {
            // The +1 reserves a cell for the delete button after the last item. For example, 30
            // emoji with startIndex 27 gives min(4, 28) = 4 cells: items 27 to 29 and the delete
            // cell at position 30.
            return Math.min(EmojiManager.getEmojiCount() - startIndex + 1, 28);
        }
        return Math.min(category.getStickers().size() - startIndex + 1, 28);
    }

    @Override
    public Object getItem(int i) {
        // Cells carry no item object; getItemId gives the list index instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return startIndex + i;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ysf_emoji_item, null);
        }
        final ImageView emojiImage = view.findViewById(R.id.imgEmoji);

        if (!stickerMode) {
            final int count = EmojiManager.getEmojiCount();
            final int position = startIndex + i;

            // the last cell of a page, or the cell right after the last emoji, is the delete button
            if (i == 27 || position == count) {
                emojiImage.setBackgroundResource(R.drawable.ysf_emoji_del);
                if (ThemeManager.getInstance().isEnabled()) {
                    // Parses the theme's hex color and applies it with SRC_IN, which keeps the
                    // icon's shape but replaces its colors.
                    emojiImage.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColorConfig().getHexColor()), PorterDuff.Mode.SRC_IN);
                }
            } else if (position < count) {
                emojiImage.setBackground(EmojiManager.getEmojiDrawable(context, position));
            }
        } else {
            final int position = startIndex + i;
            final int count = category.getStickers().size();

            // Positions beyond the delete cell get no content and are returned as inflated or
            // recycled.
            if (position > category.getStickers().size()) return view;
            if (category == null) return view;

            if (i == 27 || position == count) {
                emojiImage.setBackgroundResource(R.drawable.ysf_emoji_del);
                if (ThemeManager.getInstance().isEnabled()) {
                    emojiImage.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getTheme().getColorConfig().getHexColor()), PorterDuff.Mode.SRC_IN);
                }
            } else if (position < count) {
                StickerItem sticker = category.getStickers().get(position);
                if (sticker == null) return view;
                // Sticker icons are loaded through EmojiImageLoader from the item's icon value
                // instead of from a local drawable.
                EmojiImageLoader.loadImage(sticker.getIcon(), emojiImage);
            }
        }

        return view;
    }
}
