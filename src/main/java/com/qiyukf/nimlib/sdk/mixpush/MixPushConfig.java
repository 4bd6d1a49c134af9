package com.qiyukf.nimlib.sdk.mixpush;

/**
 * The host's vendor push settings (kept with the options).
 */
public class MixPushConfig implements java.io.Serializable {
}
