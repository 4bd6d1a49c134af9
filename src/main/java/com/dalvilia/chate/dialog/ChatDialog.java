package com.dalvilia.chate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner and a text. Cancelling it asks the listener to release what the
 * running work holds.
 */
public class ChatDialog extends Dialog {

    /** What the dialog's owner does when the user leaves the loading dialog. */
    public interface ChatDialogListener {
        void onRetry();

        void releaseResources();
    }

    public ChatDialog(Context context, String text, ChatDialogListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView label = new TextView(context);
        label.setText(text);
        box.addView(label);
        setContentView(box);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> {
            if (listener != null) listener.releaseResources();
        });
    }
}
