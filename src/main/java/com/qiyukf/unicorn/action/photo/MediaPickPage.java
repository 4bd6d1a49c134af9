/*
 * Action that launches a media picker from the action's fragment and turns a successful result
 * into a message for the current session. execute and onActivityResult share request code 13: the
 * launch passes it through encodeRequestCode, and the result handler reacts only to 13 together
 * with RESULT_OK.
 */
package com.qiyukf.unicorn.action.photo;

import android.app.Activity;
import android.content.Intent;

import com.qiyukf.unicorn.module.imagepicker.PickHelper;

public class MediaPickPage extends BaseAction {
    private int requestCode = 0;

    public MediaPickPage(String title, String tip) {
        super(title, tip);
    }

    public MediaPickPage(int titleResId, int tipResId) {
        super(titleResId, tipResId);
    }

    public MediaPickPage(int titleResId, String tip) {
        super(titleResId, tip);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    // a non-zero value set here replaces the default from the base class
    @Override
    public int getColor() {
        return requestCode == 0 ? super.getColor() : requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result first, before the filter below.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            PickHelper.createTextMessage(getSessionId(),getActivity(),data);
        }
    }

    @Override
    public void execute() {
        PickHelper.startPick(getFragment(), encodeRequestCode(13));
    }
}
