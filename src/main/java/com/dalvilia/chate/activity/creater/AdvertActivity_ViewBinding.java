/*
 * Connects an AdvertActivity to its layout: it stores seven views in the activity's fields and
 * routes the start button's clicks to onViewClicked. unbind reverses both steps and can run only
 * once.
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

public class AdvertActivity_ViewBinding implements Unbinder {
  private AdvertActivity activity;

  /**
   * The button is kept here only so that unbind can remove its listener, since the activity has no
   * field for it.
   */
  private View startButtonView;

  @UiThread
  public AdvertActivity_ViewBinding(AdvertActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
    this.activity = target;

    target.mPoeticTypeRv = Utils.findRequiredViewAsType(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
    target.mPoeticFormRv = Utils.findRequiredViewAsType(source, R.id.poetic_form_rv, "field 'mPoeticFormRv'", RecyclerView.class);
    target.mPoeticStyleRv = Utils.findRequiredViewAsType(source, R.id.poetic_style_rv, "field 'mPoeticStyleRv'", RecyclerView.class);
    target.mPoeticLanguageRv = Utils.findRequiredViewAsType(source, R.id.poetic_language_rv, "field 'mPoeticLanguageRv'", RecyclerView.class);
    target.mCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'mCompanyNameEt'", EditText.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", EditText.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
    startButtonView = view;
    // Clicks go through ButterKnife's debouncing listener first, and onViewClicked then applies
    // its own 2000 ms check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mPoeticTypeRv = null;
    target.mPoeticFormRv = null;
    target.mPoeticStyleRv = null;
    target.mPoeticLanguageRv = null;
    target.mCompanyNameEt = null;
    target.mKeywordEt = null;
    target.mNumberEt = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through the final parameter.
    startButtonView.setOnClickListener(null);
    startButtonView = null;
  }
}
