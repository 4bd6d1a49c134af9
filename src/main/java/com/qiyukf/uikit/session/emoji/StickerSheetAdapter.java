/*
 * Fills one page of a sticker sheet with up to 8 stickers of a StickerCategory, starting at a
 * given offset into its list. Each new cell inflates a thumbnail-and-label layout once and keeps
 * its views in a StickerViewHolder stored as the view tag. The sticker icon is then loaded into
 * the thumbnail, while the label is always hidden.
 */
package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.StickerPanel.StickerItem;

import media.image.loader.EmojiImageLoader;

public class StickerSheetAdapter extends BaseAdapter {

	private Context context;

	private int offset;

	private StickerCategory category;

	public StickerSheetAdapter(Context context, StickerCategory category, int offset) {
		this.context = context;
		this.category = category;
		this.offset = offset;
	}

	@Override
	public int getCount() {
		// For example, 20 stickers with offset 16 gives min(4, 8) = 4 cells, and offset 0 gives 8.
		return Math.min(category.getStickers().size() - offset, 8);
	}

	@Override
	public Object getItem(int position) {
		// Returns the StickerItem at offset + position in the category's list.
		return category.getStickers().get(offset + position);
	}

	@Override
	public long getItemId(int position) {
		return offset + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StickerViewHolder holder;
		// New cells get a holder stored as their tag, and recycled cells reuse it, so findViewById
		// runs only once per cell view.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ysf_sticker_picker_view, null);
			holder = new StickerViewHolder();
			holder.thumbImage = (ImageView) convertView.findViewById(R.id.sticker_thumb_image);
			holder.descLabel = (TextView) convertView.findViewById(R.id.sticker_desc_label);
			convertView.setTag(holder);
		} else {
			holder = (StickerViewHolder) convertView.getTag();
		}

		final int realPosition = offset + position;
		// Positions past the end of the list, or a null sticker, leave the cell unchanged.
		if (realPosition >= category.getStickers().size()) {
			return convertView;
		}

		StickerItem sticker = category.getStickers().get(realPosition);
		if (sticker == null) {
			return convertView;
		}


        EmojiImageLoader.loadImage(sticker.getIcon(), holder.thumbImage);

		// Only the thumbnail is shown, and the description label is hidden for every sticker.
		holder.descLabel.setVisibility(View.GONE);

		return convertView;
	}

	class StickerViewHolder {
		public ImageView thumbImage;
		public TextView descLabel;
	}
}
