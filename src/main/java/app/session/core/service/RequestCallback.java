package app.session.core.service;

import app.im.session.MixPushTypes.AuthCallback;

/**
 * The result of a call on the link, under the name the chat fragment uses: see {@link AuthCallback.Listener}.
 */
public interface RequestCallback<T> extends AuthCallback.Listener<T> {
}
