/*
 * Builds one row of the quick-reply question list. Creating the row caches its text and divider
 * views and applies theme colours. Binding an item then shows the item's id text, with the first
 * case-insensitive match of the adapter's search key coloured red.
 */
package com.qiyukf.uikit.session.module.input.quickreply;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.QuestionListResult;
import com.qiyukf.unicorn.files.PathHelper;

import ui.common.widget.list.adapter.AttachmentType;

public class BaseTask extends AttachmentType<QuestionListResult.QuestionContent> {

    private TextView textView;
    private View divider;

    @Override
    protected int getLayoutId() {
        return R.layout.ysf_view_holder_faq_list;
    }

    @Override
    public void bindItem(QuestionListResult.QuestionContent item) {
        // The cast assumes the adapter's search key is a String or null; any other type throws
        // ClassCastException here.
        String keyword = (String) getAdapter().getSearchKey();
        String content = item.getId();
        int color = ContextCompat.getColor(context, R.color.ysf_red_f25058);
        SpannableString spannableString = new SpannableString(content);
        int index;
        // A null or empty key leaves the whole text uncoloured.
        if (TextUtils.isEmpty(keyword)) {
            index = -1;
        } else {
            // For example, content "Refund policy" with key "FUND" gives index 2, so the red span
            // covers characters 2 to 6.
            index = content.toLowerCase().indexOf(keyword.toLowerCase());
        }
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }

    @Override
    public void onViewCreated() {
        textView = (TextView) findViewById(R.id.ysf_tv_faq_list_item);
        divider = findViewById(R.id.ysf_message_include_divider);
        // When the theme helper is unavailable, the colours from the layout resource stay in
        // place.
        if (PathHelper.getInstance().isAvailable()) {
            // Color.parseColor throws IllegalArgumentException if the theme string is not a colour
            // it can parse.
            textView.setTextColor(Color.parseColor(PathHelper.getInstance().getAdapter().getTheme().getTextColor()));
            divider.setBackgroundColor(Color.parseColor(PathHelper.getInstance().getAdapter().getTheme().getBackgroundColor()));
            if (PathHelper.isDarkMode()) {
                name.setBackgroundColor(context.getResources().getColor(R.color.ysf_dark_module));
            }
        }
    }
}
