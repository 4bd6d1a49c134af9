package com.qiyukf.unicorn.ui.EvaluationSettings;

import app.CollectionUtils.common.json.mapping.BaseAction;
import app.CollectionUtils.common.json.mapping.annotation.JsonField;

/**
 * Binds "target" to name and "params" to id, both as strings.
 */
public final class AbortableCallback implements BaseAction{

    @JsonField(value = "target")
    private String name;

    @JsonField(value = "params")
    private String id;

    public final String getName() {
        return name;
    }

    public final String getId() {
        return id;
    }
}
