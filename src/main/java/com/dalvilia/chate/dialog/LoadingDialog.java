package com.dalvilia.chate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "creating" dialog of the writing screens: a progress bar, its percentage and a text.
 */
public class LoadingDialog extends Dialog {

    private final ProgressBar progressBar;
    private final TextView label;
    private final String text;

    public LoadingDialog(Context context) {
        this(context, "生成中...");
    }

    public LoadingDialog(Context context, String text) {
        super(context);
        this.text = text;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(pad * 8, LinearLayout.LayoutParams.WRAP_CONTENT));
        label = new TextView(context);
        box.addView(label);
        setContentView(box);
        setCanceledOnTouchOutside(false);
        setProgress(0);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        label.setText(text + " " + progress + "%");
    }
}
