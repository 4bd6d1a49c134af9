package com.dalvilia.chate.clipboard;

import com.dalvilia.chate.utils.CommonSetting;

/**
 * Free uses of the tools for a user who is not VIP, under the names the screens call: show()
 * counts a drawing and getCount() tells the drawings left; setLoading(true) counts a video
 * extraction and getRemainCount() tells those left; setCancelable(true) marks a word extraction
 * that answered and dismiss() then counts it (CommonSetting's extract count).
 */
public class LoadingDialog extends FreeCountManager {
    private static LoadingDialog instance;
    private boolean pending;

    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void show() {
        add("draw", 1);
    }

    @Override
    public int getCount() {
        return left("draw");
    }

    public void setLoading(boolean used) {
        if (used) {
            add("video", 1);
        }
    }

    public int getRemainCount() {
        return left("video");
    }

    public void setCancelable(boolean cancelable) {
        pending = cancelable;
    }

    public void dismiss() {
        if (pending) {
            pending = false;
            CommonSetting.instance().setExtractNums(CommonSetting.instance().getExtractNums() + 1);
        }
    }
}
