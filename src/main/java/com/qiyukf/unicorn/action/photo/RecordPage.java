/*
 * Action that creates a recording message for the current session through a helper tied to the
 * action's fragment. setDuration must be given a non-zero value before execute, which otherwise
 * does nothing. execute passes the encoded request codes 20 and 19 to the helper, and later
 * results go back to that same helper.
 */
package com.qiyukf.unicorn.action.photo;

import android.content.Intent;

import com.qiyukf.unicorn.module.imagepicker.RecordHelper;

public class RecordPage extends BaseAction {
    private RecordHelper helper;
    private long duration;
    private int requestCode = 0;

    public RecordPage(int titleResId, int tipResId) {
        super(titleResId, tipResId);
    }

    public RecordPage(int titleResId, String tip) {
        super(titleResId, tip);
    }

    public RecordPage(String title, String tip) {
        super(title, tip);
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
        // Only getHelper creates the helper, so a result that arrives before execute has ever
        // built it is dropped here.
        if (helper == null) {
            return;
        }
      helper.handleResult(encodeRequestCode(requestCode),data);
    }

    @Override
    public void execute() {
        if (duration != 0L) {
            getHelper().createRecordMessage(duration, getSessionId(),encodeRequestCode(20),encodeRequestCode(19),null);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    private RecordHelper getHelper() {
        // The helper is built on first use and then reused, so the results from the launches in
        // execute reach the same instance.
        if (helper == null) {
            helper = new RecordHelper(getFragment());
        }
        return helper;
    }
}
