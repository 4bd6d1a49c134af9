/*
 * Describes a radio_button template whose label, option list, button type and three boolean flags
 * are filled from JSON keys. The button type string selects the input style through the is-checks.
 * The mark and set methods can only switch the flags on. A set of integer ids has no JsonKey,
 * starts empty with each instance, and is handed out live by getIds for callers to fill.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.qiyukf.unicorn.ui.JsonKey;

@Component(value = "radio_button")
public class Cursor2 extends BaseForm {

    @JsonKey(value = "label")
    private String name;

    @JsonKey(value = "list")
    private List<Option> icon;

    @JsonKey(value = "button_type")
    private String position;

    @JsonKey(value = "CHECK_BOX_IS_DONE")
    private boolean introduce;

    @JsonKey(value = "isAlreadyShowQuickEntry")
    private boolean setLevel;

    @JsonKey(value = "isAlreadyShowAnimation")
    private boolean isAlreadyShowAnimation;



    private Set<Integer> ids;


    public final String getName() {
        return name;
    }

    public final List<Option> getIcons() {
        return icon;
    }

    public final boolean isIntroduce() {
        return introduce;
    }

    public final boolean getSetLevel() {
        return setLevel;
    }

    public final boolean isAlreadyShowAnimation() {
        return isAlreadyShowAnimation;
    }



    public final void markAnimation() {
        this.isAlreadyShowAnimation = true;
    }

    public final void markIntroduce() {
        this.introduce = true;
    }

    /**
     * Despite its name, this sets the isAlreadyShowQuickEntry flag that getSetLevel reads, not the
     * introduce flag.
     */
    public final void setIntroduce() {
        this.setLevel = true;
    }

    public final Set<Integer> getIds() {
        return ids;
    }

    public final boolean isCheckBox() {
        return !TextUtils.isEmpty(position) && "checkbox".equals(position);
    }

    public final boolean isDateTimePicker() {
        return !TextUtils.isEmpty(position) && "dateTimePicker".equals(position);
    }

    /**
     * True for both datePicker and dateTimePicker, so a dateTimePicker button passes both this
     * check and isDateTimePicker.
     */
    public final boolean isDatePicker() {
        return !TextUtils.isEmpty(position)
                && ("datePicker".equals(position) || "dateTimePicker".equals(position));
    }

    public static final class Option implements AttachmentItem {

        @JsonKey(value = "label")
        private String id;



        public final String getId() {
            return id;
        }


    }

    {
        // Runs on every construction, so getIds returns an empty set rather than null before
        // anything is added.
        ids = new HashSet<>();
    }
}
