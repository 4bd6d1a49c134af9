package com.qiyukf.unicorn.bot.product.adapter;

import com.qiyukf.unicorn.ui.EvaluationSettings.ListItem;

/** Callbacks of the product and order list dialog. */
public final class AbortableCallback {
    /** Told of the product picked in the list (through its detail dialog). */
    public interface ProductSelectListener {
        void onProductSelect(ListItem item);
    }
}
