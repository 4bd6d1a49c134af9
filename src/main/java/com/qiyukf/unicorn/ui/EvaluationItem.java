/*
 * Represents one evaluation entry read from JSON keys and exposes it through the Shop interface.
 * The label serves as the name, there is never a logo, and validity means highLight equals 1. When
 * action is 3, url carries a JSON object rather than a link: getIds pulls the selected ids from it
 * and hasReminder checks its "reminder" flag. clearHighLight and resetAction switch these checks
 * off.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.chattheme.Shop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EvaluationItem implements AttachmentItem, Shop {

    @JsonKey(value = "action")
    private int action;

    @JsonKey(value = "id")
    private long id;
    @JsonKey(value = "highLight")
    private int highLight;
    @JsonKey(value = "label")
    private String label;
    @JsonKey(value = "templateId")
    private long templateId;
    @JsonKey(value = "url")
    private String url;

    @Override
    public String getName() {
        return label;
    }

    @Override
    public String getLogo() {
        return null;
    }

    /**
     * clearHighLight sets highLight to 0, so after it this returns false.
     */
    @Override
    public boolean isValid() {
        return highLight == 1;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public String getLabel() {
        return label;
    }

    public void clearHighLight() {
        highLight = 0;
    }


    /**
     * -1 never equals 3, so afterwards getIds returns an empty list and hasReminder returns false.
     */
    public void resetAction() {
        this.action = -1;
    }

    public String getUrl() {
        return url;
    }

    public List<Long> getIds() {
        List<Long> selectIds = new ArrayList<>();

        // For action 3 the url holds a JSON object with an "ids" array
        if (action == 3 && !TextUtils.isEmpty(url)) {
            // Example: url {"ids":[5,7]} yields [5, 7]. Any other action, or an empty url, yields
            // an empty list.
            JSONObject json = app.CollectionUtils.FileUtils.json.JsonUtil.toJsonObject(url);
            JSONArray array = app.CollectionUtils.FileUtils.json.JsonUtil.getArray(json, "ids");
            for (int i = 0; i < array.length(); i ++) {
                selectIds.add(app.CollectionUtils.FileUtils.json.JsonUtil.getLong(array, i));
            }
        }
        return selectIds;
    }

    public boolean hasReminder() {
        // Parses url again on every call. True only for action 3 with a non-empty url whose
        // "reminder" value is 1.
        return action == 3 && !TextUtils.isEmpty(url) && app.CollectionUtils.FileUtils.json.JsonUtil.getInt(app.CollectionUtils.FileUtils.json.JsonUtil.toJsonObject(url), "reminder") == 1;
    }

    public int getAction() {
        return action;
    }

    public long getId() {
        return id;
    }

    public long getTemplateId() {
        return templateId;
    }
}
