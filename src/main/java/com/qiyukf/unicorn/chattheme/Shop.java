package com.qiyukf.unicorn.chattheme;

import java.io.Serializable;

/**
 * Extends Serializable, so implementations should hold only serializable fields.
 */
public interface Shop extends Serializable {
    String getName();

    String getLogo();

    boolean isValid();

    /** The customer-service module is part of this app. */
    static boolean isYsfEnable() {
        return true;
    }
}
