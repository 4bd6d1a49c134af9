package com.qiyukf.unicorn.bridge.message;

/**
 * The host's video-call settings.
 */
public class CallConfig {
}
