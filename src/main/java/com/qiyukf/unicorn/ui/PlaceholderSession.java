package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.base.annotation.Meta;

@Meta(700)
public class PlaceholderSession extends CustomAttachment {
    public PlaceholderSession() {
    }
}
