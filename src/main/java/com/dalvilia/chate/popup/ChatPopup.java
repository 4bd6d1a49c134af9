package com.dalvilia.chate.popup;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dalvilia.chate.R;

/**
 * The copy / delete / clear menu of a chat message.
 */
public class ChatPopup extends PopupWindow {

    ChatPopup(View contentView, int width) {
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    public interface OnClickListener {
        void onClick(ChatPopup popup, View view);
    }

    public static class Builder {
        private final Context context;
        private final SparseArray<OnClickListener> listeners = new SparseArray<>();
        private int theme;
        private int widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setItemClickListener(int id, OnClickListener listener) {
            listeners.put(id, listener);
            return this;
        }

        public Builder setWidth(int widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public ChatPopup showAt(View anchor) {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_chat, null);
            int width = widthDp > 0 ? (int) (widthDp * context.getResources().getDisplayMetrics().density) : widthDp;
            ChatPopup popup = new ChatPopup(view, width);
            popup.setAnimationStyle(theme);
            for (int i = 0; i < listeners.size(); i++) {
                OnClickListener listener = listeners.valueAt(i);
                view.findViewById(listeners.keyAt(i)).setOnClickListener(v -> listener.onClick(popup, v));
            }
            popup.showAsDropDown(anchor);
            return popup;
        }
    }
}
