/*
 * Serializable state of one form field, with setters that return this so calls chain, e.g. new
 * FormField().setEnabled(true).setValue("a").setRequired(true).
 */
package com.qiyukf.unicorn.form;

import java.io.Serializable;

public class FormField implements Serializable {

    private boolean enabled;

    private boolean selected;

    private String value;

    private boolean required;

    private boolean commentRequired;

    /**
     * Because the callback is transient, it is dropped on serialization and is null after
     * deserialization, so it must be set again with setCallback.
     */
    private transient FormCallback callback;

    public boolean isEnabled() {
        return enabled;
    }

    public String getValue() {
        return value;
    }

    /**
     * None of the setters calls callback.onChanged, so whoever changes the field must send any
     * change notice.
     */
    public FormField setRequired(boolean required) {
        this.required = required;
        return this;
    }

    public boolean isCommentRequired() {
        return commentRequired;
    }

    public FormCallback getCallback() {
        return callback;
    }

    public FormField setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public FormField setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isRequired() {
        return required;
    }

    public FormField setValue(String value) {
        this.value = value;
        return this;
    }

    public FormField setCallback(FormCallback callback) {
        this.callback = callback;
        return this;
    }

    public FormField setCommentRequired(boolean commentRequired) {
        this.commentRequired = commentRequired;
        return this;
    }
}
