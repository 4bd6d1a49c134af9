/*
 * Connects PoeticActivity to its inflated layout and undoes that connection later. The constructor
 * looks up five views by id, stores them in the activity's fields, and wires the start button to
 * onViewClicked through a debouncing listener. unbind reverses this once: it clears the activity
 * fields, removes the button's listener and drops its own references, and a second call throws.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

/**
 * Holds the activity and the clicked button only between construction and unbind; a null target
 * marks that unbind has already run.
 */
public class PoeticActivity_ViewBinding implements Unbinder {
    private PoeticActivity target;

    private View viewStartGeneration;

    @UiThread
    public PoeticActivity_ViewBinding(PoeticActivity target) {
        // With no source view given, the whole window decor view is searched, so every id must
        // exist in the activity's current layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PoeticActivity_ViewBinding(final PoeticActivity target, View source) {
        this.target = target;

        target.mPoeticTypeRv = Utils.findRequiredViewAsType(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
        target.mPoeticFormRv = Utils.findRequiredViewAsType(source, R.id.poetic_form_rv, "field 'mPoeticFormRv'", RecyclerView.class);
        target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        target.mTopicEt = Utils.findRequiredViewAsType(source, R.id.topic_et, "field 'mTopicEt'", ChineseNumberEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
        viewStartGeneration = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled. The time-based double-click check in onViewClicked is applied on top
        // of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PoeticActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field resets, so a repeated unbind fails at the null check
        // instead of clearing things twice.
        this.target = null;

        target.mPoeticTypeRv = null;
        target.mPoeticFormRv = null;
        target.mKeywordEt = null;
        target.mNumberEt = null;
        target.mTopicEt = null;

        // Removing the listener drops the anonymous class's captured reference to the activity
        // held by the button.
        viewStartGeneration.setOnClickListener(null);
        viewStartGeneration = null;

    }
}
