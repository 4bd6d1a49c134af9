/*
 * Connects NovelWritingActivity's seven view fields and its two clickable views to the inflated
 * layout. Each view is looked up by id under the root and stored in the activity. The generate
 * button and the copy view each get a DebouncingOnClickListener that forwards to the single
 * onViewClicked, which tells them apart by view id. unbind nulls every field and detaches both
 * listeners, which is what the null check on mResultTitleLl in showResult relies on.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class NovelWritingActivity_ViewBinding implements Unbinder {
    private NovelWritingActivity target;

    private View startGenerationView;
    private View copyView;

    @UiThread
    public NovelWritingActivity_ViewBinding(NovelWritingActivity target) {
        // Defaults the lookup root to the window's decor view, so the layout must already be set
        // on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NovelWritingActivity_ViewBinding(final NovelWritingActivity target, View source) {
        this.target = target;

        View view;
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        target.mBeginTv = Utils.findRequiredViewAsType(source, R.id.begin_tv, "field 'mBeginTv'", TextView.class);
        target.mBeginEt = Utils.findRequiredViewAsType(source, R.id.begin_et, "field 'mBeginEt'", ChineseNumberEditText.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
        target.aiSynthesisStatement = Utils.findRequiredViewAsType(source, R.id.ai_synthesis_statement, "field 'aiSynthesisStatement'", TextView.class);
        // The generate button is both a field and a click source, so it is looked up once as a
        // plain View and then cast to Button for the field, while the same View receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.start_generation_btn, "field 'mStartGenerationBtn' and method 'onViewClicked'");
        target.mStartGenerationBtn = Utils.castView(view, R.id.start_generation_btn, "field 'mStartGenerationBtn'", Button.class);
        startGenerationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mResultTitleLl = Utils.findRequiredViewAsType(source, R.id.result_title_ll, "field 'mResultTitleLl'", LinearLayout.class);
        // copy_ty has no field on the activity; only its listener is kept track of, through
        // copyView.
        view = Utils.findRequiredView(source, R.id.copy_ty, "method 'onViewClicked'");
        copyView = view;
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
        NovelWritingActivity target = this.target;
        // Because target is cleared right after this check, a second unbind throws instead of
        // running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNumberEt = null;
        target.mBeginTv = null;
        target.mBeginEt = null;
        target.mResultTv = null;
        target.aiSynthesisStatement = null;
        target.mStartGenerationBtn = null;
        target.mResultTitleLl = null;

        // Both listeners are removed so that taps after unbind cannot reach an activity whose
        // fields are null.
        startGenerationView.setOnClickListener(null);
        startGenerationView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
