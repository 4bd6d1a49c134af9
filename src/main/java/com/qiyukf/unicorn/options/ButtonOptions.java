package com.qiyukf.unicorn.options;

/**
 * The host's button settings: whether the selected-button bar (the navigation bar) is on.
 */
public class ButtonOptions {
    public boolean enableSelectedButton3;
}
