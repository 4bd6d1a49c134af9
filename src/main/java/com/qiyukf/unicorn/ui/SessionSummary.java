/*
 * Adds no fields or behaviour to CustomAttachment; it differs only by its JsonField annotation
 * value.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 10100)
public class SessionSummary extends CustomAttachment {
    public SessionSummary() {
    }
}
