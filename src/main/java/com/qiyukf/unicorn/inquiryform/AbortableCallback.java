package com.qiyukf.unicorn.inquiryform;

import android.content.Context;

import com.qiyukf.unicorn.chattheme.BaseCallback;
import com.qiyukf.unicorn.widget.categorydialog.DialogUtils;

/**
 * The choice picker of a form item: lists the item's options and hands the chosen one back.
 */
final class AbortableCallback {

    interface AttachmentType {
        void onItemValue(long id, String value);
    }

    private final Context context;
    private final BaseCallback.UnionItem item;
    private AttachmentType callback;

    AbortableCallback(Context context, BaseCallback.UnionItem item) {
        this.context = context;
        this.item = item;
    }

    void setCallback(AttachmentType callback) {
        this.callback = callback;
    }

    void show() {
        final String[] options = item.getOptions();
        DialogUtils.showListDialog(context, item.getLabel(), null, options, true, new DialogUtils.ButtonClickListener() {
            @Override
            public void onButtonClick(int index) {
                if (callback != null) {
                    callback.onItemValue(item.getId(), options[index]);
                }
            }
        });
    }
}
