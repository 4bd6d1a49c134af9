/*
 * Holds a sent-message record whose fields carry JSON keys and are filled through final setters;
 * msgType starts as text and no setter changes it.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.base.BaseModel;


@JsonField(value = 58)
public class SendRecord extends BaseModel {

    @JsonKey(value = "msgType")
    private String name = "text";

    @JsonKey(value = "content")
    private String icon;

    @JsonKey(value = "editTime")
    private long editTime;

    @JsonKey(value = "sendingRate")
    private String setLevel;

    @JsonKey(value = "sessionid")
    private long id;

    public final void setEditTime(long editTime) {
        this.editTime = editTime;
    }

    /**
     * Fills the field sent under the sessionid key.
     */
    public final void setIntroduce(long id) {
        this.id = id;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Keeps the rate as its decimal string, so 1.5f is stored as "1.5".
     */
    public final void setLevel(float level) {
        this.setLevel = String.valueOf(level);
    }

}
