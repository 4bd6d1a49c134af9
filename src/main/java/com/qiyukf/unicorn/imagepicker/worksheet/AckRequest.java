/*
 * Wraps a BaseNode built from a fragment and hands ack calls and activity results to it unchanged,
 * while the static open method starts UserWorkSheetListActivity without needing an instance.
 */
package com.qiyukf.unicorn.imagepicker.worksheet;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.qiyukf.unicorn.ui.activity.UserWorkSheetListActivity;

import java.util.List;

import lib.core.callback.listener.AudioConfig;
import lib.core.node.tree.node.BaseNode;

/**
 * Forwards work sheet requests and their activity results to a helper bound to a fragment.
 */
public class AckRequest {

    /**
     * Set once in the constructor; both instance methods delegate to it.
     */
    private  BaseNode SCOPE_ALL;
    public AckRequest(Fragment fragment) {
        SCOPE_ALL = new BaseNode(fragment);
    }

    /**
     * Static, so it needs no fragment.
     */
    public static void open(Context context, List<Long> list, boolean z, String str) {
        UserWorkSheetListActivity.start(context, list, z, str);
    }

    public void ack(long j, String str, int i,int i1, final AudioConfig<String> audioConfig) {
        SCOPE_ALL.request(j, str, i,i1, audioConfig);
    }
    public void handleResult(int requestCode, Intent data) {
        SCOPE_ALL.handleResult(requestCode, data);
    }
}
