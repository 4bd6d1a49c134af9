/*
 * Holds a card action as a custom attachment of type 89762, with seven fields, each tied to a JSON
 * key. It only stores values: the getters and setters read and write the fields with no checks, so
 * null strings and any int pass through unchanged.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 89762)
public class CardAction extends CustomAttachment {
    /**
     * Field names do not match their keys: setLevel holds "cardJson", icon holds
     * "actionTextColor", position holds "intent", introduce holds "params" and name holds
     * "actionText".
     */
    @JsonKey(jsonKey = "cardJson")
    private String setLevel;

    @JsonKey(jsonKey = "actionTextColor")
    private String icon;

    @JsonKey(jsonKey = "intent")
    private String position;

    @JsonKey(jsonKey = "params")
    private String introduce;

    /**
     * Only a setter is shown for this field, with no getter.
     */
    @JsonKey(jsonKey = "hideAction")
    private int hideAction;

    @JsonKey(jsonKey = "actionText")
    private String name;

    /**
     * The "sendByUser" value is stored as an int in id; like hideAction, it can be set here but
     * not read back.
     */
    @JsonKey(jsonKey = "sendByUser")
    private int id;

    public final String getSetLevel() {
        return setLevel;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getPosition() {
        return position;
    }

    public final String getIntroduce() {
        return introduce;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public final void setSetLevel(String setLevel) {
        this.setLevel = setLevel;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    public final void setHideAction(int hideAction) {
        this.hideAction = hideAction;
    }

    public final String getName() {
        return name;
    }
}
