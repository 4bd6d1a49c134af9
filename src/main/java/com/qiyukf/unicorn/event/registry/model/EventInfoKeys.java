package com.qiyukf.unicorn.event.registry.model;

import java.util.List;

/**
 * What a host hook is asked about: the kind of request and the names involved (the permissions).
 */
public class EventInfoKeys {
    private int type;
    private List<String> fieldNames;

    public void setType(int type) {
        this.type = type;
    }

    public void setFieldNames(List<String> fieldNames) {
        this.fieldNames = fieldNames;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }
}
