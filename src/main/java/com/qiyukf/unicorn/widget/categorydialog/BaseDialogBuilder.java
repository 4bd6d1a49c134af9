package com.qiyukf.unicorn.widget.categorydialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

/**
 * A dialog of a title, a message and a content area that the concrete builder fills; the chosen
 * button's index goes to the listener.
 */
abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    static final class ContentDialog extends Dialog {
        final TextView titleView;
        final TextView messageView;
        final LinearLayout contentContainer;

        ContentDialog(Context context) {
            super(context, R.style.ysf_dialog_default_style);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(padding, padding, padding, padding);
            titleView = new TextView(context);
            messageView = new TextView(context);
            contentContainer = new LinearLayout(context);
            contentContainer.setOrientation(LinearLayout.VERTICAL);
            root.addView(titleView);
            root.addView(messageView);
            root.addView(contentContainer);
            setContentView(root);
        }
    }

    protected final ContentDialog dialog;
    protected DialogUtils.ButtonClickListener listener;

    BaseDialogBuilder(Context context) {
        dialog = new ContentDialog(context);
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setTitle(CharSequence title) {
        dialog.titleView.setText(title);
        dialog.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return self();
    }

    public T setMessage(CharSequence message) {
        dialog.messageView.setText(message);
        dialog.messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return self();
    }

    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    public T setListener(DialogUtils.ButtonClickListener listener) {
        this.listener = listener;
        return self();
    }

    public void show() {
        dialog.show();
    }
}
