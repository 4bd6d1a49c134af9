package com.qiyukf.uikit.session.module.input;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.chattheme.Shop;

import java.util.ArrayList;
import java.util.List;

import sdk.base.session.module.base.Container;

/**
 * The input bar's own entries: the server's entrance items, shown by name at the bar's end, and
 * the actions the host hands the panel later, which get their activity results.
 */
class InputContainer {
    private final Container container;
    private final LinearLayout bar;
    private final List<BaseAction> actions = new ArrayList<>();
    private final List<TextView> entries = new ArrayList<>();

    InputContainer(Container container, LinearLayout bar) {
        this.container = container;
        this.bar = bar;
    }

    void updateActions(List<? extends BaseAction> list) {
        actions.clear();
        actions.addAll(list);
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setRequestCodeIndex(i);
            actions.get(i).setHost(container);
        }
    }

    void setItems(List<Shop> items) {
        for (TextView entry : entries) {
            bar.removeView(entry);
        }
        entries.clear();
        if (items == null) {
            return;
        }
        for (Shop item : items) {
            TextView entry = new TextView(bar.getContext());
            entry.setText(item.getName());
            bar.addView(entry);
            entries.add(entry);
        }
    }

    /** A result whose request code names one of these actions (index + 1 in bits 8-15) goes to it. */
    void onActivityResult(int requestCode, Intent data) {
        int index = ((requestCode >> 8) & 0xff) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, Activity.RESULT_OK, data);
        }
    }
}
