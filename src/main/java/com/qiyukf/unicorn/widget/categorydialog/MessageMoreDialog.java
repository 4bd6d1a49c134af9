/*
 * A bottom-anchored popup that shows a block of message content with a close button. The view is
 * built in onCreate, which runs when the dialog is first shown, and ContentFormatter fills the
 * text view from the content, the screen width and the url. onStart then stretches the window
 * across the width at a fixed height.
 */
package com.qiyukf.unicorn.widget.categorydialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.files.ContentFormatter;
import com.qiyukf.unicorn.files.ScreenUtils;

public class MessageMoreDialog extends Dialog {

    private TextView contentView;

    private ImageView closeView;

    private String content;

    private String url;

    public MessageMoreDialog(@NonNull Context context, String content, String url) {
        super(context, R.style.ysf_popup_dialog_style);
        this.content = content;
        this.url = url;
    }

    /**
     * Each call builds and shows a new dialog; nothing is reused between calls.
     */
    public static void showDialog(Context context, String content, String url){
        MessageMoreDialog messageMoreDialog = new MessageMoreDialog(context, content, url);
        messageMoreDialog.show();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.ysf_dialog_message_more, null);
        setContentView(v);
        contentView = (TextView) v.findViewById(R.id.ysf_message_more_text);
        contentView.setOnTouchListener(linksupport.widget.messagemore.content.touch.ContentTouchListener.getInstance());
        closeView = (ImageView) v.findViewById(R.id.ysf_message_more_close);
        int screenWidth = ScreenUtils.getScreenWidth();
        ContentFormatter.setContent(contentView, content, screenWidth, url);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // The value -1 is MATCH_PARENT, so the window spans the full width; the height is 500
        // passed through ScreenUtils.dpToPx, and the gravity pins the window to the bottom edge.
        windowParams.width = -1;
        windowParams.height = ScreenUtils.dpToPx(500.0F);
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }
}
