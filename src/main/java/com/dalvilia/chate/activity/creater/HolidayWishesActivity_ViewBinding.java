/*
 * Connects HolidayWishesActivity's three view fields and its generate button to the inflated
 * layout. The constructor looks each view up by id under the given root and stores it in the
 * activity. The button's clicks pass through a DebouncingOnClickListener to onViewClicked. unbind
 * reverses all of this and may run only once.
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

public class HolidayWishesActivity_ViewBinding implements Unbinder {
    private HolidayWishesActivity target;

    private View startGenerationView;

    @UiThread
    public HolidayWishesActivity_ViewBinding(HolidayWishesActivity target) {
        // With no root given, lookups start at the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HolidayWishesActivity_ViewBinding(final HolidayWishesActivity target, View source) {
        this.target = target;

        View view;
        target.mPoeticTypeRv = Utils.findRequiredViewAsType(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
        target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
        target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
        // Kept so that unbind can detach the listener later.
        startGenerationView = view;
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
        HolidayWishesActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPoeticTypeRv = null;
        target.mKeywordEt = null;
        target.mNumberEt = null;

        // Removing the listener stops later taps from reaching an activity whose view fields are
        // now null.
        startGenerationView.setOnClickListener(null);
        startGenerationView = null;
    }
}
