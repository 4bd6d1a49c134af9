/*
 * Serializable pair whose final FocusEvent key and ExtInfo value are set once by the constructor
 * and then only read through getters.
 */
package com.qiyukf.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CacheStore implements Serializable {
    private final FocusEvent key;
    private final ExtInfo value;

    public CacheStore(FocusEvent focusEvent, ExtInfo extInfo) {
        this.key = focusEvent;
        this.value = extInfo;
    }

    public FocusEvent getKey() {
        return this.key;
    }

    public ExtInfo getValue() {
        return this.value;
    }
}
