/*
 * Evaluation message attachment holding the rating, resolution state, remarks, tags, session and
 * message ids, and the evaluation settings. Most fields are tagged with JSON keys. The settings
 * object and tag list are handled by hand: parseJson reads "evaluation_setting" or falls back to
 * defaults. buildJson adds the settings (only when flag is false), the tags as an array and the
 * ISEVALUATOR flag to the parent's output. getContent and setLevel turn the state into display
 * text: one text before a rating exists (id -1) and a result text after.
 */
package com.qiyukf.unicorn.base.message;

import android.content.Context;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.ui.EvaluationSetting;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.CollectionUtils.FileUtils.AppContext;
import im.sdk.lib.util.JsonUtil;

@JsonField(value = 51)
public class BaseCallback extends CustomAttachment {

    @JsonKey("fromType")
    private String name;

    @JsonKey("residentEntrance")
    private int path;

    /**
     * Boxed, so it stays null until setMessageId is called.
     */
    @JsonKey("messageId")
    private Long muteMode;

    @JsonKey("evaluation")
    private int id;

    @JsonKey("remarks")
    private String remarks;

    @JsonKey("evaluation_resolved")
    private int setLevel;

    /**
     * Has no JSON key. It is filled by parseJson or setEvaluationSetting and written by buildJson.
     * It must be non-null before isSettingEnabled, setLevel, getContent or buildJson(false) run.
     */
    private EvaluationSetting evaluationSetting;

    /**
     * Sent as showEvaluationButton; starts at 1 and is changed only through setIntroduce.
     */
    @JsonKey("showEvaluationButton")
    private int level = 1;

    @JsonKey("sessionid")
    private long icon;

    @JsonKey("evaluationTimes")
    private int position;

    /**
     * 标签类型列表
     */
    @JsonKey("tagList")
    private List<String> setIntroduce;

    /**
     * 是否来自消息评价器
     */
    @JsonKey("ISEVALUATOR")
    private boolean introduce;

    public final void setTagList(List<String> tagList) {
        this.setIntroduce = tagList;
    }

    public final void setEvaluationSetting(EvaluationSetting Output) {
        this.evaluationSetting = Output;
    }

    public final void setFromType(String fromType) {
        this.name = fromType;
    }

    public final EvaluationSetting getEvaluationSetting() {
        return this.evaluationSetting;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getId() {
        return this.id;
    }

    public final int getEvaluationResolved() {
        return this.setLevel;
    }

    public final void setIntroduce(int show) {
        this.level = show;
    }

    @Override
    protected void parseJson(JSONObject json) {
        // When the key is missing, createDefault supplies the settings, so the field is always
        // assigned after parsing.
        JSONObject settingJson = JsonUtil.getJsonObject(json, "evaluation_setting");
        if (settingJson != null) {
            this.evaluationSetting = new EvaluationSetting();
            this.evaluationSetting.setParams(settingJson);
        } else {
            this.evaluationSetting = EvaluationSetting.createDefault();
        }
    }

    public final int getPosition() {
        return this.position;
    }

    public final List<String> getTagList() {
        return this.setIntroduce;
    }

    public final void setIsEvaluator() {
        this.introduce = true;
    }

    public final void setSessionid(long sessionid) {
        this.icon = sessionid;
    }

    /**
     * -1 marks that no rating was given. A new object has id 0, so it counts as rated until
     * setId(-1) is called.
     */
    public final boolean hasId() {
        return this.id != -1;
    }

    public final void setEvaluationResolved(int bRet) {
        this.setLevel = bRet;
    }

    public final void setId(int bRet) {
        this.id = bRet;
    }

    public final void setResidentEntrance(int residentEntrance) {
        this.path = residentEntrance;
    }

    /**
     * Delegates to the settings object and throws NullPointerException if none was set or parsed.
     */
    public final boolean isSettingEnabled() {
        return this.evaluationSetting.isSetIntroduce();
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getRemarks() {
        return this.remarks;
    }

    @Override
    protected JSONObject buildJson(boolean flag) {
        JSONObject json = super.buildJson(flag);
        // The settings are embedded, as the object from getSetMuteMode, only when flag is false.
        if (!flag) {
            JsonUtil.put(json, "evaluation_setting", this.evaluationSetting.getSetMuteMode());
        }

        // A null tag list writes no tagList key; otherwise the tags are copied in order, so
        // ["a","b"] becomes a two-element JSON array.
        if (this.setIntroduce != null) {
            JSONArray tags = new JSONArray();
            Iterator iterator = this.setIntroduce.iterator();

            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                tags.put(tag);
            }

            JsonUtil.put(json, "tagList", tags);
        }

        // Always written, false unless setIsEvaluator was called.
        JsonUtil.put(json, "ISEVALUATOR", this.introduce);
        return json;
    }

    public final long getIcon() {
        return this.icon;
    }

    public final Long getMessageId() {
        return this.muteMode;
    }

    public final boolean isEvaluator() {
        return this.introduce;
    }

    public final void setMessageId(Long messageId) {
        this.muteMode = messageId;
    }
    public boolean shouldShow() {
        return true;
    }

    @Override
    public String getContent() {
        // Wraps the display text in brackets. For example, a rated message with no result text and
        // no Context gives "[thanks evaluation]".
        return "[" + setLevel().toString() + "]";
    }

    public final CharSequence setLevel() {
        String text;
        Context ctx;
        // No rating yet: prefer the settings' getId text, then the localized item text, then a
        // literal when no Context is available.
        if (!this.hasId()) {
            if (!TextUtils.isEmpty(this.evaluationSetting.getId())) {
                return this.evaluationSetting.getId();
            } else {
                ctx = AppContext.getContext();
                if (ctx != null) {
                    text = ctx.getString(R.string.ysf_evaluation_message_item_text);
                } else {
                    text = "please evaluation";
                }
            }
        } else {
            BotProductAdapter session = BotProductAdapter.getInstance();
            if (session.getOptions() != null) {
                BotProductAdapter.getInstance();
                // the checked text is always null here, so this never returns
                if (!TextUtils.isEmpty(null)) {
                    BotProductAdapter.getInstance();
                    return null;
                }
            }
            // Rated: use the settings' getLevel text, then the localized result tip from
            // BotProductAdapter's Context, then a literal fallback.
            if (!TextUtils.isEmpty(this.evaluationSetting.getLevel())) {
                return this.evaluationSetting.getLevel();
            } else {
                ctx = BotProductAdapter.getContext();
                if (ctx != null) {
                    text = ctx.getString(R.string.ysf_evaluation_msg_result_tip);
                } else {
                    text = "thanks evaluation";
                }
            }
        }

        return text;
    }
}
