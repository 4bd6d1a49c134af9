/*
 * Connects StudyPlanActivity to its layout. The constructor finds each view by id, stores it in
 * the activity's package-visible fields and sends start-button clicks to onViewClicked. unbind
 * undoes all of this so the views and the activity can be released.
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

public class StudyPlanActivity_ViewBinding implements Unbinder {
    private StudyPlanActivity target;

    private View startButton;

    @UiThread
    public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        StudyPlanActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPoeticTypeRv = null;
        target.mPoeticFormRv = null;
        target.mTimeEt = null;
        target.mKeywordEt = null;
        target.mNumberEt = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity,
        // which the button would otherwise keep alive.
        startButton.setOnClickListener(null);
        startButton = null;
    }

    @UiThread
    public StudyPlanActivity_ViewBinding(final StudyPlanActivity target, View source) {
        this.target = target;

        target.mPoeticTypeRv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
        target.mPoeticFormRv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.poetic_form_rv, "field 'mPoeticFormRv'", RecyclerView.class);
        target.mTimeEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.time_et, "field 'mTimeEt'", ChineseNumberEditText.class);
        target.mKeywordEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
        target.mNumberEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        View view;
        // The button is kept only in this class, not in a field of the activity, because only its
        // click is bound. The startButton field exists so that unbind can detach the listener
        // later.
        view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
        startButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked still checks the view id, though this listener is only attached to
                // start_generation_btn.
                target.onViewClicked(v);
            }
        });
    }
}
