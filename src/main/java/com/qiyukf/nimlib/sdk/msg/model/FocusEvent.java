package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * The key of a cached entry: the message key it was made from.
 */
public class FocusEvent implements Serializable {
    private final Object key;

    public FocusEvent(Object key) {
        this.key = key;
    }
}
