/*
 * Form model for the error_msg component carrying one label string, also exposed through
 * NameProvider.
 */
package com.qiyukf.unicorn.app.bot.form;

import app.im.session.model.attachment.AttachmentItem;
import android.content.Context;

import com.qiyukf.unicorn.ui.NameProvider;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.template.BaseForm;
import com.qiyukf.unicorn.ui.JsonKey;

import lombok.Getter;
import lombok.Setter;

@Component("error_msg")
public class ConnectStatus extends BaseForm implements NameProvider {

    @JsonKey("label")
    @Getter
    @Setter
    private String name;

    /**
     * Ignores the context and returns the stored label, the same value as the Lombok-generated
     * no-argument getName().
     */
    @Override
    public final String getName(Context context) {
        return name;
    }
}
