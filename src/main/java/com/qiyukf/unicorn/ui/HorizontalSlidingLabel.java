/*
 * Template item for a horizontally sliding label row, holding label entries and an action. Parsing
 * keeps the raw JSON, and toJson hands it back with an "id" added.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.EvaluationSettings;
import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.goods.TemplateItemBase;

import java.util.List;

import org.json.JSONObject;

import im.sdk.lib.util.JsonUtil;

/**
 * 横向滑动标签
 *
 */
@Component("horizontal_sliding_label")
public class HorizontalSlidingLabel extends TemplateItemBase {

    @JsonKey("list")
    private List<EvaluationSettings.ListItem> items;

    @JsonKey("action")
    private EvaluationSettings.Action action;

    /**
     * Transient keeps the raw JSON out of Java serialization.
     */
    private transient JSONObject json;

    private boolean enabled = false;

    @Override
    protected void parseJson(JSONObject json) {
        // Stores the object as-is and does not call super.
        this.json = json;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final JSONObject toJson() {
        // Reuses the parsed object, so adding "id" also changes what parseJson received; before
        // any parse the result holds only "id".
        JSONObject jsonObject = json != null ? json : new JSONObject();
        JsonUtil.putValue(jsonObject, "id", getType());
        return jsonObject;
    }

    public final List<EvaluationSettings.ListItem> getItems() {
        return this.items;
    }

    /**
     * One-way switch: enabled starts false and nothing shown resets it.
     */
    public final void enable() {
        this.enabled = true;
    }

    public final EvaluationSettings.Action getAction() {
        return this.action;
    }
}
