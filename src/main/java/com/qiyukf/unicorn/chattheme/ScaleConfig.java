/*
 * Serializable pair of an enabled flag and a scale factor, fixed at construction because the class
 * has no setters.
 */
package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

public final class ScaleConfig implements Serializable {

    /**
     * Shared default, enabled with scale 1.5f; it can be shared because no method alters its
     * fields.
     */
    public static final ScaleConfig DEFAULT = new ScaleConfig(true, 1.5f);

    private boolean enabled;

    private float scale;

    public ScaleConfig(boolean enabled, float scale) {
        this.enabled = enabled;
        this.scale = scale;
    }

    public final float getScale() {
        return scale;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
