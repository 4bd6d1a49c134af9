package app.session.ui.message.session;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import lib.client.core.msg.model.types.SessionType;

/**
 * What the chat fragment hands its panels: the fragment and its activity, the conversation's
 * account (the session) and type, and the proxy that sends their messages.
 */
public class Container {
    public final Fragment fragment;
    public final Activity activity;
    public String account;
    public final SessionType sessionType;
    public final BaseTask proxy;

    public Container(Fragment fragment, String account, SessionType sessionType, BaseTask proxy) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.account = account;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
