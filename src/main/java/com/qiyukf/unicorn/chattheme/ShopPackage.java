/*
 * Describes a shop package whose items arrive as a JSON array string, with a single amount whose
 * meaning depends on the package type. getItems turns itemsJson into ShopItem objects on demand.
 * The two amount getters report amount only for their own type, so each kind can be read
 * separately.
 */
package com.qiyukf.unicorn.chattheme;

import android.text.TextUtils;

import im.base.sdk.json.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ShopPackage implements Serializable {
    public int type;
    private List<ShopItem> items;
    public String itemsJson;
    private long shopId;
    private long packageId;
    public long amount;
    public String description;
    public long time;

    public ShopPackage() {
    }

    public final void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public final long getShopId() {
        return this.shopId;
    }

    public final void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    /**
     * Reparses itemsJson on every call and replaces the list. If itemsJson is empty or the parse
     * gives no array, the list from an earlier call is returned, or null if there was none.
     */
    public final List<ShopItem> getItems() {
        JSONArray array = null;
        if (!TextUtils.isEmpty(this.itemsJson)) {
            array = JsonParser.parseArray(this.itemsJson);
        }

        if (array != null) {
            this.items = new ArrayList(array.length());

            for (int i = 0; i < array.length(); ++i) {
                ShopItem item = new ShopItem();
                JSONObject object = JsonParser.getJSONObject(array, i);
                // Elements that aren't objects are skipped, so the list can be shorter than the
                // array.
                if (object != null) {
                    item.setId(JsonParser.getLong(object, "id"));
                    item.setLabel(JsonParser.getString(object, "label"));
                    item.setType(JsonParser.getInt(object, "type"));
                    // This key is "entryid" in lower case, while the level uses "entryLevel".
                    item.setEntryId(JsonParser.getLong(object, "entryid"));
                    item.setEntryLevel(JsonParser.getInt(object, "entryLevel"));
                    this.items.add(item);
                }
            }
        }

        return this.items;
    }

    public final long getTypeTwoAmount() {
        long result;
        // Type 2 with amount 500 gives 500 here and 0 from getTypeOneAmount. Any type other than 1
        // or 2 gives 0 from both.
        if (this.type == 2) {
            result = this.amount;
        } else {
            result = 0L;
        }

        return result;
    }

    public final long getTypeOneAmount() {
        long result;
        if (this.type == 1) {
            result = this.amount;
        } else {
            result = 0L;
        }

        return result;
    }
}
