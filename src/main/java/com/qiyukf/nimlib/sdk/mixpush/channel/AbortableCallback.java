/*
 * Read-only contract returning a registration id, a token and a PushType.
 */
package com.qiyukf.nimlib.sdk.mixpush.channel;

public interface AbortableCallback {
    String getRegistrationId();

    String getToken();

    PushType getType();
}
