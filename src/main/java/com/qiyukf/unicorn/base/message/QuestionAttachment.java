/*
 * Attachment for a question message that stores the question text, a numeric question id and a
 * client message id under JSON keys. It returns the question text from both getName, which ignores
 * the Context, and setLevel.
 */
package com.qiyukf.unicorn.base.message;

import android.content.Context;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.NameProvider;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;


@JsonField(value = 63)
public class QuestionAttachment extends CustomAttachment implements NameProvider {

    @JsonKey("question")
    private String id;

    @JsonKey("questionid")
    private long name;

    @JsonKey("questionMsgidClient")
    private String icon;

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the numeric id sent as questionid.
     */
    public final void setIntroduce(long name) {
        this.name = name;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public final String getName(Context context) {
        return id;
    }

    public final String setLevel() {
        return id;
    }
}
