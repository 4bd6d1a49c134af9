/*
 * Bundles the fragment, tag, settings and listener for one request into a holder whose fields are
 * final except the tag.
 */
package app.picker.media.ui.bridge;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.picker.media.ui.Call;

public final class CallRequest {
    public final Fragment fragment;
    public final Activity activity;
    public String tag;
    public final Call config;
    public final BaseTask listener;

    /**
     * A null fragment throws NullPointerException here, because getActivity is called on it.
     */
    public CallRequest(Fragment fragment, String tag,
                Call config, BaseTask listener) {
        this.fragment = fragment;
        // The activity is captured once, when the request is created.
        this.activity = fragment.getActivity();
        this.tag = tag;
        this.config = config;
        this.listener = listener;
    }
}
