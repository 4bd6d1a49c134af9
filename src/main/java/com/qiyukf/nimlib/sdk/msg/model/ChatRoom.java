/*
 * Serializable pair built from two Output records: the key is wrapped in a FocusEvent and the
 * value is converted through MessageRecord.fromRecord, with a null input leaving that side null.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import app.im.session.record.store.model.Output;

import java.io.Serializable;

public class ChatRoom implements Serializable {

    private final FocusEvent key;
    private final MessageRecord value;

    public ChatRoom(Output key, Output value) {
        this.key = key == null ? null : new FocusEvent(key);
        this.value = value != null ? MessageRecord.fromRecord(value) : null;
    }

    public FocusEvent getKey() {
        return key;
    }

    public MessageRecord getValue() {
        return value;
    }
}
