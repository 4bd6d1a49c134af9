/*
 * Mutable, serializable holder for a system message's fields, filled in through setters. Most
 * setters store their values as given, but setStatus maps an integer code to a status value, and
 * setAttach keeps the raw attachment text while pulling the nested "attach" string out of it when
 * it parses as JSON. Parse failures are logged under a fixed tag instead of being thrown.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import app.CollectionUtils.FileUtils.Helper.AttachType.Output.AbortableCallback;

public class SystemMessageAttachment implements Serializable {
    private String ext;
    private app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Kind type;
    private long seq;
    private long time;
    private boolean needPush;
    private Object extra;
    private String remark;
    private app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Status status;
    private String content;
    /**
     * Holds the nested "attach" value extracted by setAttach, not the text that was passed in.
     */
    private String attach;
    /**
     * Holds exactly what was last passed to setAttach, whether or not it parsed.
     */
    private String rawAttach;

    /**
     * Used as the tag when setAttach logs a parse failure.
     */
    private static final String SYSTEM_TYPE = "SystemMessage";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getExtra() {
        return extra;
    }

    public app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Kind getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Status getStatus() {
        return status;
    }

    public long getSeq() {
        return seq;
    }

    public String getExt() {
        return ext;
    }

    public boolean isNeedPush() {
        return needPush;
    }

    public String getAttach() {
        return attach;
    }

    public String getRawAttach() {
        return rawAttach;
    }

    public String getRemark() {
        return remark;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setType(app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Kind type) {
        this.type = type;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setNeedPush(boolean needPush) {
        this.needPush = needPush;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    /**
     * The integer code is converted at once, so the field only ever holds the converted status
     * value.
     */
    public void setStatus(int status) {
        this.status = app.CollectionUtils.FileUtils.Matcher.Context2.AvatarCache.Status.fromValue(status);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * When the argument is null or empty, no parsing happens and attach keeps its previous value,
     * while rawAttach is still overwritten. Callers therefore cannot assume attach and rawAttach
     * come from the same call.
     */
    public void setAttach(String attach) {
        if (!TextUtils.isEmpty(attach)) {
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(attach);
                // A valid JSON object without an "attach" key yields an empty string here, because
                // optString does not return null.
                this.attach = jsonObj.optString("attach");
            } catch (JSONException e) {
                // On malformed JSON, attach keeps its previous value and the error is only printed
                // and logged, so the caller gets no exception.
                e.printStackTrace();
                "get custom info err , attach = ".concat(String.valueOf(attach));
                AbortableCallback.log(SYSTEM_TYPE);
            }
        }
        // Runs on every path, including empty and unparseable input, so the raw text is always
        // kept.
        this.rawAttach = attach;
    }
}
