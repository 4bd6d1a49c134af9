/*
 * Mutable pair of strings with annotated accessors; create returns an instance whose key and value
 * both start null.
 */
package com.qiyukf.nim.highavailable.model;

import com.qiyukf.nim.highavailable.common.http.annotation.Keep;
import com.qiyukf.nim.highavailable.common.http.annotation.KeepMember;

@Keep
public class KeyValue {
    
    @Keep
    @KeepMember
    public static KeyValue create() {
        return new KeyValue();
    }
    
    /**
     * Public fields, so the setters are not the only way to change them.
     */
    public String key;
    public String value;
    
    @Keep
    @KeepMember
    public void setKey(String key) {
        this.key = key;
    }
    
    @Keep
    @KeepMember
    public String getKey() {
        return key;
    }
    
    @Keep
    @KeepMember
    public void setValue(String value) {
        this.value = value;
    }
    
    @Keep
    @KeepMember
    public String getValue() {
        return value;
    }
}
