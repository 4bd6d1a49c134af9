/*
 * Binds EvaActivity's annotated view fields and its click handler to views found in a source view,
 * and undoes that in unbind. The constructor assigns the five fields and keeps the back and submit
 * views, so unbind can detach their listeners. Both click listeners route to target.onViewClicked,
 * which tells the two views apart by id.
 */
package com.dalvilia.chate.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.dalvilia.chate.R;

public class EvaActivity_ViewBinding implements Unbinder {
  private EvaActivity target;

  private View backView;

  private View evaView;

  @UiThread
  public EvaActivity_ViewBinding(EvaActivity target) {
    // Uses the window's decor view as the source, so it can only find the views after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaActivity_ViewBinding(final EvaActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mEvaStar = Utils.findRequiredViewAsType(source, R.id.m_eva_star, "field 'mEvaStar'", SimpleRatingBar.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mLimitTv = Utils.findRequiredViewAsType(source, R.id.m_limit_tv, "field 'mLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops a tap that arrives too soon after another, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_eva_tv, "method 'onViewClicked'");
    evaView = view;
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
    EvaActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mEvaStar = null;
    target.mInputEt = null;
    target.mLimitTv = null;

    backView.setOnClickListener(null);
    backView = null;
    evaView.setOnClickListener(null);
    evaView = null;
  }
}
