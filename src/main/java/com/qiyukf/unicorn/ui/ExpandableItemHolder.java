/*
 * Holds a message card made of text, a list of selectable entries, optional shop data and local
 * display flags. parseJson decodes the "entries" string into ShopPackage children, parses "shop"
 * into ShopInfo, and reads "clickable", which defaults to true. getName joins the text and child
 * labels for display. buildJson adds the clickable and isShown flags only when forSend is false.
 */
package com.qiyukf.unicorn.ui;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.uikit.session.emoji.EmojiUtils;
import com.qiyukf.unicorn.chattheme.ShopInfo;
import com.qiyukf.unicorn.chattheme.ShopPackage;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;

import im.sdk.lib.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonField(value = 90)
public class ExpandableItemHolder extends CustomAttachment implements NameProvider {

    @JsonKey(value = "iconurl")
    private String setItemData;

    @JsonKey(value = "spkf")
    private String setLevel;

    @JsonKey(value = "entries")
    private String setId;

    @JsonKey(value = "message")
    private String setText;

    @JsonKey(value = "shop")
    private String setData;

    @JsonKey(value = "isShown")
    private boolean setKind;

    private ShopInfo shopInfo;
    private List<ShopPackage> children;
    /**
     * This field has no JSON key; parseJson sets it from "clickable", and disableClick clears it.
     */
    private boolean setIntroduce;
    @JsonKey(value = "selectedEntryId")
    private long position;

    @Override
    public final String getName(Context context) {
        // With text "Pick" and child labels "A" and "B", this builds "Pick\r\nA\r\nB" before emoji
        // parsing; with no children, only the text is used.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(setText)) {
            sb.append(setText);
        }
        if (children != null) {
            for (ShopPackage child : children) {
                sb.append("\r\n");
                sb.append(child.description);
            }
        }
        return EmojiUtils.parseEmoji(
                context, sb.toString(), null).toString();
    }

    @Override
    public String getContent() {
        return "[" + setText + "]";
    }

    public final ShopInfo getShopInfo() {
        return shopInfo;
    }

    /**
     * Returns the "message" text, not any numeric id.
     */
    public final String getId() {
        return setText;
    }

    public final List<ShopPackage> getChildren() {
        return children;
    }

    public final boolean isClickable() {
        return setIntroduce;
    }

    public final void disableClick() {
        setIntroduce = false;
    }

    public final void enableMuteMode() {
        setKind = true;
    }

    public final long getPosition() {
        return position;
    }

    public final void setPosition(long selectedId) {
        position = selectedId;
    }

    @Override
    protected void parseJson(JSONObject data) {
        JSONArray jsonArray;
        // An empty or unparsable entries string leaves children null, so callers of getChildren
        // must handle null.
        if (!TextUtils.isEmpty(setId)) {
            jsonArray = JsonUtil.parseArray(setId);
        } else {
            jsonArray = null;
        }
        if (jsonArray != null) {
            // The list is sized to the array, but non-object elements are skipped, so it can end
            // up shorter.
            children = new ArrayList<ShopPackage>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                ShopPackage childEntity = new ShopPackage();
                JSONObject jsonObject = JsonUtil.getObject(jsonArray, i);
                if (jsonObject != null) {
                    childEntity.type = JsonUtil.getInt(jsonObject, "type");
                    childEntity.amount = JsonUtil.getLong(jsonObject, "id");
                    // The "id" value is treated as a shop id for type 1 and as a package id for
                    // type 2; other types keep it only in amount.
                    if (childEntity.type == 1) {
                        childEntity.setShopId(childEntity.amount);
                    } else if (childEntity.type == 2) {
                        childEntity.setPackageId(childEntity.amount);
                    }
                    childEntity.description = JsonUtil.getString(jsonObject, "label");
                    childEntity.time = JsonUtil.getLong(jsonObject, "entryid");
                    // Nested children stay as a raw JSON string and are not parsed here.
                    childEntity.itemsJson = JsonUtil.getString(jsonObject, "children");
                    children.add(childEntity);
                }
            }
        }
        if (!TextUtils.isEmpty(setData)) {
            shopInfo = new ShopInfo();
            shopInfo.parseJson(setData);
        }

        // without a "clickable" flag the card stays clickable
        if (data.has("clickable")) {
            setIntroduce = JsonUtil.getBoolean(data, "clickable");
        } else {
            setIntroduce = true;
        }

    }

    public final String getIconUrl() {
        return setItemData;
    }

    public final boolean isMuteMode() {
        return setKind;
    }

    public final boolean isLevelOne() {
        // Only the exact string "1" counts; values like "01" or " 1" return false.
        return (!TextUtils.isEmpty(setLevel)) && (setLevel.equals("1"));
    }

    @Override
    protected JSONObject buildJson(boolean forSend) {
        JSONObject json = super.buildJson(forSend);
        // Sent payloads omit both local flags; any other build records them so that parseJson and
        // the isShown key can restore them.
        if (!forSend) {
            JsonUtil.put(json, "clickable", setIntroduce);
            JsonUtil.put(json, "isShown", setKind);
        }
        return json;
    }
}
