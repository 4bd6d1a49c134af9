package com.qiyukf.uikit.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chattheme.StickerPanel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The emoji and sticker picker under the input: a grid of the emoji (its last cell deletes) and a
 * tab for each sticker package (read from the assets' ysf_stickers.json), whose stickers are sent
 * when tapped.
 */
public class EmoticonPickerView extends LinearLayout {
    private final GridView grid;
    private final LinearLayout tabs;
    private ApiResult helper;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        grid = new GridView(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHelper(ApiResult helper) {
        if (this.helper == helper) {
            return;
        }
        this.helper = helper;
        List<StickerPanel> packages = loadStickers();
        if (!helper.hasEmojis()) {
            helper.onItemsUpdated(packages);
        }
        tabs.removeAllViews();
        addTab(getContext().getString(R.string.ysf_emoji_tab)).setOnClickListener(v -> showEmoji());
        for (int i = 0; i < packages.size(); i++) {
            StickerPanel panel = packages.get(i);
            StickerCategory category = new StickerCategory(panel.name, null, panel.items, i);
            addTab(panel.name).setOnClickListener(v -> showStickers(category));
        }
        showEmoji();
    }

    private Button addTab(String label) {
        Button tab = new Button(getContext());
        tab.setText(label);
        tabs.addView(tab);
        return tab;
    }

    private void showEmoji() {
        grid.setNumColumns(7);
        grid.setAdapter(new EmojiGridAdapter(getContext(), 0));
        grid.setOnItemClickListener((parent, view, position, id) -> helper.onEmojiSelected(
                position == 27 || id == EmojiManager.getEmojiCount() ? "/DEL" : EmojiManager.getEmojiTag((int) id)));
    }

    private void showStickers(final StickerCategory category) {
        final StickerSheetAdapter adapter = new StickerSheetAdapter(getContext(), category, 0);
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> helper.onCustomTextSent(category.getName(),
                ((StickerPanel.StickerItem) adapter.getItem(position)).getName()));
    }

    private List<StickerPanel> loadStickers() {
        List<StickerPanel> packages = new ArrayList<>();
        try (InputStream in = getContext().getAssets().open("ysf_stickers.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                StickerPanel panel = new StickerPanel();
                panel.name = json.getString("name");
                JSONArray stickers = json.getJSONArray("stickers");
                for (int j = 0; j < stickers.length(); j++) {
                    JSONObject sticker = stickers.getJSONObject(j);
                    panel.items.add(new StickerPanel.StickerItem(sticker.getString("name"), sticker.getString("icon")));
                }
                packages.add(panel);
            }
        } catch (Exception e) {
            // no sticker packages: only the emoji are offered
        }
        return packages;
    }
}
