package com.qiyukf.unicorn.custom;

/**
 * The host's customised input: when enabled, the server's action and entrance settings replace
 * the input panel's own, and its hint replaces the default one.
 */
public final class CustomInputManager {
    private static final CustomInputManager instance = new CustomInputManager();
    public boolean enabled;
    public String inputHint;

    public static CustomInputManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public CustomInputManager getConfig() {
        return this;
    }

    public String getInputHint() {
        return inputHint;
    }
}
