package com.qiyukf.unicorn.widget.categorydialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog listing items; a tapped item's index goes to the listener.
 */
class ListDialogBuilder extends BaseDialogBuilder<ListDialogBuilder> {

    ListDialogBuilder(Context context) {
        super(context);
    }

    ListDialogBuilder setItems(CharSequence[] items) {
        dialog.contentContainer.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView item = new TextView(dialog.getContext());
            item.setText(items[i]);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    if (listener != null) {
                        listener.onButtonClick(index);
                    }
                }
            });
            dialog.contentContainer.addView(item);
        }
        return this;
    }
}
