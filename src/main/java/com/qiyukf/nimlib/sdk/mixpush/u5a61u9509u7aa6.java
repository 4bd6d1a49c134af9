package com.qiyukf.nimlib.sdk.mixpush;

/**
 * Push settings (only what the messaging internals read so far): whether the user agreed to
 * the push vendor's privacy statement.
 */
public class u5a61u9509u7aa6 {
    public boolean 鄎蒅汄岌鋶;
}
