package app.im.session.MixPushTypes.callback;

import com.qiyukf.nimlib.sdk.msg.model.SendMessageOption;

import app.im.session.MixPushTypes.AuthCallback;

/**
 * The message service: sends a message over the link.
 */
public interface AbortableCallback {
    AuthCallback<Void> call(SendMessageOption option);
}
