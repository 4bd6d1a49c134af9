/*
 * Holds the data of an order_detail template, where each field is filled from the JSON key named
 * in its JsonKey annotation. The final getters only read those fields back, so the class carries
 * no logic of its own.
 */
package com.qiyukf.unicorn.app.bot.form;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.List;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "order_detail")
public class BaseHandler extends BaseForm {

    @JsonKey(value = "orderNo")
    private String position;

    @JsonKey(value = "user_name")
    private String isAlreadyShowAnimation;

    @JsonKey(value = "date")
    private List<String> checkBoxIsDone;

    @JsonKey(value = "address")
    private String setLevel;

    @JsonKey(value = "status")
    private String icon;

    @JsonKey(value = "url")
    private String introduce;

    @JsonKey(value = "label")
    private String name;


    /**
     * Returns the value read from the orderNo key, not from the url key.
     */
    public final String getUrlValue() {
        return position;
    }

    public final String getName() {
        return name;
    }

    /**
     * getAddress and getSetLevel both return the same address value.
     */
    public final String getAddress() {
        return setLevel;
    }

    public final List<String> getDate() {
        return checkBoxIsDone;
    }

    public final String getUserName() {
        return isAlreadyShowAnimation;
    }

    public final String getStatus() {
        return icon;
    }

    public final String getSetLevel() {
        return setLevel;
    }
}
