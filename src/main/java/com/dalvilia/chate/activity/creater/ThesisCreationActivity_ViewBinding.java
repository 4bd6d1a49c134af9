/*
 * Connects ThesisCreationActivity to its layout. The constructor looks up the grid and the three
 * text fields by id, writes them into the activity and routes start-button clicks to
 * onViewClicked. unbind nulls those fields and detaches the click listener.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class ThesisCreationActivity_ViewBinding implements Unbinder {
    private ThesisCreationActivity target;

    private View startButton;

    @UiThread
    public ThesisCreationActivity_ViewBinding(ThesisCreationActivity target) {
        // Uses the window's decor view as the search root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        ThesisCreationActivity target = this.target;
        // target is nulled on the first call, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPoeticTypeRv = null;
        target.mBeginEt = null;
        target.mKeywordEt = null;
        target.mNumberEt = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // so the button cannot keep the activity alive.
        startButton.setOnClickListener(null);
        startButton = null;
    }

    @UiThread
    public ThesisCreationActivity_ViewBinding(final ThesisCreationActivity target, View source) {
        this.target = target;

        target.mPoeticTypeRv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
        target.mBeginEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.begin_et, "field 'mBeginEt'", ChineseNumberEditText.class);
        target.mKeywordEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
        target.mNumberEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        View view;
        // The button is not stored in the activity. startButton is kept only so that unbind can
        // detach the listener again.
        view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
        startButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
