package app.session.ui.message.session;

import androidx.fragment.app.Fragment;

import lib.client.core.msg.model.types.SessionType;

/**
 * What the chat fragment hands its panels (the input panel's {@link sdk.base.session.module.base.Container}):
 * the fragment and its activity, the conversation's account (the session, which changes when the
 * server opens another) and type, and the fragment itself, which sends their messages.
 */
public class Container extends sdk.base.session.module.base.Container {
    public String account;
    public final BaseTask proxy;

    public Container(Fragment fragment, String account, SessionType sessionType, BaseTask proxy) {
        super(fragment, account, sessionType, proxy);
        this.account = account;
        this.proxy = proxy;
    }
}
