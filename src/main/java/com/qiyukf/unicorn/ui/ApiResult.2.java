package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.Component;
import com.qiyukf.unicorn.ui.JsonField;

/**
 * Carries only the "label" key from JSON.
 */
public final class ApiResult implements Component {
    @JsonField(value = "label")
    private String label;

    public final String getLabel() {
        return label;
    }
}
