package com.qiyukf.unicorn.bridge.support;

import com.qiyukf.unicorn.bridge.LegacyConfig;

/**
 * Keeps what the host hands in for the module's older releases.
 */
public final class SupportRegistry {
    private static LegacyConfig legacyConfig;

    public static void setLegacyConfig(LegacyConfig config) {
        legacyConfig = config;
    }

    public static LegacyConfig getLegacyConfig() {
        return legacyConfig;
    }
}
