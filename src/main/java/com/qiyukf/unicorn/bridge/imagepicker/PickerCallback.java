package com.qiyukf.unicorn.bridge.imagepicker;

/**
 * The host's own picture picker, when it brings one.
 */
public interface PickerCallback {
}
