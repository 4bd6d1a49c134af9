/*
 * A dialog builder whose content area holds exactly two buttons; a click on either one cancels the
 * dialog and then reports which button was pressed as an index.
 */
package com.qiyukf.unicorn.widget.categorydialog;

import app.im.session.model.attachment.AttachmentItem;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.qiyukf.unicorn.R;

class DoubleButtonView extends BaseDialogBuilder<DoubleButtonView> implements View.OnClickListener {

    private Button leftButton;

    private Button rightButton;

    public DoubleButtonView(Context context) {
        super(context);
        // The view is inflated without a parent, so its size is set explicitly when it is added
        // below, at full width and wrapped height; any earlier content in the container is removed
        // first.
        View keywordView = LayoutInflater.from(context).inflate(R.layout.ysf_dialog_content_double_btn, null);
        leftButton = (Button) keywordView.findViewById(R.id.ysf_dialog_btn_left);
        rightButton = (Button) keywordView.findViewById(R.id.ysf_dialog_btn_right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        dialog.contentContainer.removeAllViews();
        dialog.contentContainer.addView(keywordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public DoubleButtonView setButtonTexts(CharSequence left, CharSequence right) {
        // Empty or null text leaves the layout's own label in place.
        if (!TextUtils.isEmpty(left)) {
            leftButton.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            rightButton.setText(right);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is cancelled before the callback, so a listener can open another dialog
        // without this one still on screen; any view other than the left button reports index 1.
        dialog.cancel();
        if (listener != null) {
            listener.onButtonClick(v == leftButton ? 0 : 1);
        }
    }
}
