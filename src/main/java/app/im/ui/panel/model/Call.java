package app.im.ui.panel.model;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Where the input panel's actions run: the conversation's fragment, its activity and session.
 */
public class Call {
    public final Activity activity;
    public final Fragment fragment;
    public final String sessionId;

    public Call(Fragment fragment, String sessionId) {
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.sessionId = sessionId;
    }
}
