/*
 * Holds a named sticker category with a subtitle, an index and its sticker items, which the grid
 * and sheet adapters read page by page. Equality and hashing use only the name, so two categories
 * with the same name count as equal whatever their stickers or index.
 */
package com.qiyukf.uikit.session.emoji;

import com.qiyukf.unicorn.chattheme.StickerPanel.StickerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 贴图分类
 */
public class StickerCategory implements Serializable {

	/**
	 * Fixed version id, so serialized instances stay readable as long as the class shape is
	 * compatible.
	 */
	private static final long serialVersionUID = -81692490861539040L;

	/**
	 * 名称、副标题、贴图集合索引
	 */
	private String name;
	private String subtitle;
	private int index;
	/**
	 * Transient, so the stickers are not serialized and a deserialized category has a null list,
	 * which hasStickers and getStickerCount treat as empty.
	 */
	private transient List<StickerItem> stickers;

    public StickerCategory(String name, String subtitle, List<StickerItem> stickers, int index) {
		super();
        this.name = name;
        this.subtitle = subtitle;
        this.stickers = stickers;
        this.index = index;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof StickerCategory)) {
			return false;
		}

		if (obj == this) {
			return true;
		}

		StickerCategory other = (StickerCategory) obj;
		return other.getName().equals(getName());
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	public int getIndex() {
		return index;
	}

	public boolean hasStickers() {
		return stickers != null && stickers.size() > 0;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

    /**
     * Returns the held list itself, which is null after deserialization.
     */
    public List<StickerItem> getStickers() {
        return stickers;
    }

	public int getStickerCount() {
        return (stickers == null || stickers.isEmpty()) ? 0 : stickers.size();
	}
}
