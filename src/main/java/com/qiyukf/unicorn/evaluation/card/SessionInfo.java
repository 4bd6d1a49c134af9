/*
 * Carries queue and session details: queue count, rich message, session id, code, queue notice,
 * show-number flag and a before value, each tagged with its @JsonKey name. Getters return fields
 * unchanged except isShowNum, which turns the integer flag into a boolean.
 */
package com.qiyukf.unicorn.evaluation.card;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 15)
public class SessionInfo extends CustomAttachment {

    @JsonKey(value = "videoCallQueueNum")
    private int introduce; // 排队数

    @JsonKey(value = "richmessage")
    private String position;

    @JsonKey(value = "sessionid")
    private long id;

    @JsonKey(value = "code")
    private int name;

    @JsonKey(value = "inqueueNotify")
    private String setLevel;

    @JsonKey(value = "showNum")
    private int showNum; // 是否显示排队人数 1:显示；0:不显示

    @JsonKey(value = "before")
    private int icon;

    public final int getIntroduce() {
        return introduce;
    }

    /**
     * Only 1 shows the count; 0, 2 or any other value hides it.
     */
    public final boolean isShowNum() {
        return showNum == 1;
    }

    public final String getPosition() {
        return position;
    }

    public final int getName() {
        return name;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getSetLevel() {
        return setLevel;
    }

    public final long getId() {
        return id;
    }
}
