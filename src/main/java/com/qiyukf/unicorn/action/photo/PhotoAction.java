/*
 * Photo-album action built on PickImageAction, with the base class flag set to true in every
 * constructor; each file the base class selects is sent as a file message.
 */
package com.qiyukf.unicorn.action.photo;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.chunksend.UnicornMessageBuilder;

import java.io.File;

import app.ui.session.media.pick.PickImageAction;

public class PhotoAction extends PickImageAction {

    /**
     * When nonzero, getColor returns this value in place of the base class colour.
     */
    int requestCode = 0;

    public PhotoAction() {
        super(R.drawable.ysf_message_plus_photo_selector, R.string.ysf_input_panel_photo, true);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int getColor() {
        return requestCode == 0 ? super.getColor() : requestCode;
    }

    @Override
    protected void onFileSelected(File file) {
        UnicornMessageBuilder.sendMessage(createFileMessage(file));
    }

    public PhotoAction(int iconResId, int titleId) {
        super(iconResId, titleId, true);
    }

    public PhotoAction(String iconUrl, String title) {
        super(iconUrl, title, true);
    }

    public PhotoAction(int iconResId, String title) {
        super(iconResId, title, true);
    }
}
