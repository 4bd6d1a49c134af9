package com.dalvilia.chate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dalvilia.chate.R;

/**
 * A dialog built by a Builder: content layout, gravity, animation, click listeners by view id.
 */
public class Session extends Dialog {

    Session(Context context) {
        super(context, R.style.DialogStyle);
    }

    public interface OnClickListener {
        void onClick(Session session, View view);
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context context;
        private final SparseArray<OnClickListener> clickListeners = new SparseArray<>();
        private View contentView;
        private int gravity = Gravity.CENTER;
        private int animStyle;
        private boolean cancelable = true;
        private boolean fullScreen;
        private Session session;

        public Builder(Context context) {
            this.context = context;
        }

        public B setContentView(int layoutId) {
            contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (B) this;
        }

        public B setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
            return (B) this;
        }

        public B setClickListener(int id, OnClickListener listener) {
            clickListeners.put(id, listener);
            return (B) this;
        }

        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public Session create() {
            if (session == null) {
                session = new Session(context);
                session.setContentView(contentView);
                session.setCancelable(cancelable);
                Window window = session.getWindow();
                window.setGravity(gravity);
                window.setWindowAnimations(animStyle);
                window.setLayout(fullScreen ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < clickListeners.size(); i++) {
                    OnClickListener listener = clickListeners.valueAt(i);
                    contentView.findViewById(clickListeners.keyAt(i)).setOnClickListener(v -> listener.onClick(session, v));
                }
            }
            return session;
        }

        public Session show() {
            Session dialog = create();
            dialog.show();
            return dialog;
        }

        public void dismiss() {
            if (session != null) {
                session.dismiss();
            }
        }
    }

    public static class Call<B extends Call<?>> extends Builder<B> {

        public Call(Context context) {
            super(context);
        }

        public B setLayout(int layoutId) {
            return setContentView(layoutId);
        }
    }
}
