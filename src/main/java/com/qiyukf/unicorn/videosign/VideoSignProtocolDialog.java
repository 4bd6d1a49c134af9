/*
 * Shows a full-screen dialog with an underlined protocol link and two buttons, and reports the
 * user's choice to a listener. Tapping the link opens the stored url, through the configured
 * opener when there is one and through a system view intent otherwise. The deny and agree buttons
 * pass DENY or AGREE to the listener given to setListener, which must be set before either button
 * is tapped.
 */
package com.qiyukf.unicorn.videosign;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.AttachmentType;
import com.qiyukf.unicorn.widget.categorydialog.DialogUtils;

public class VideoSignProtocolDialog extends Dialog {

    /**
     * Codes handed to the listener: 0 from the deny button and 1 from the agree button.
     */
    public static final int DENY = 0;
    public static final int AGREE = 1;

    private TextView protocolTv;

    private TextView denyBtn;

    private TextView agreeBtn;

    private String url;

    private DialogUtils.ButtonClickListener listener;


    public VideoSignProtocolDialog(Context context, String url) {
        super(context, R.style.ysf_dialog_default_style);
        this.url = url;
        View view = LayoutInflater.from(context).inflate(R.layout.ysf_video_sign_protocol, null);
        protocolTv = view.findViewById(R.id.video_protocol_tv);
        // Underlines the protocol text so it reads as a link; setFlags sets the paint's whole flag
        // set to this one value.
        protocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        denyBtn = view.findViewById(R.id.video_protocol_deny_btn);
        agreeBtn = view.findViewById(R.id.video_protocol_agree_btn);
        setContentView(view);

        protocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the config's name field supplies an opener, the url goes to it; otherwise
                // the url is parsed as a Uri and shown with an ACTION_VIEW intent.
                AttachmentType attachmentOpener = BotProductAdapter.getConfig().name;
                if (attachmentOpener != null) {
                    attachmentOpener.open(getContext(), url);
                } else {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            }
        });
        denyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read only when the button is clicked, so setListener may
                // be called after construction as long as it comes before the first click.
                listener.onButtonClick(DENY);
            }
        });
        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick(AGREE);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The size is set after super.onStart so the dialog window fills the screen in both
        // directions instead of keeping the style's default size.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    public void setListener(DialogUtils.ButtonClickListener listener) {
        this.listener = listener;
    }
}
