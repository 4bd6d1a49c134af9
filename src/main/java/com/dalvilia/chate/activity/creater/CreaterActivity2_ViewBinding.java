/*
 * Connects CreaterActivity2's fields and click handling to the views of its layout, and releases
 * them in unbind. The constructor looks up required views by id, assigns mRootLl, mBackIV,
 * mTitleTv and layout, and gives the back and create views debounced listeners that both call
 * onViewClicked. unbind may run only once per binding.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvilia.chate.R;

public class CreaterActivity2_ViewBinding implements Unbinder {
  private CreaterActivity2 target;

  private View backView;

  private View createView;

  @UiThread
  public CreaterActivity2_ViewBinding(CreaterActivity2 target) {
    // Uses the window's decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreaterActivity2_ViewBinding(final CreaterActivity2 target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    // The back view is kept in backView so unbind can remove its listener; the create view is kept
    // in createView for the same reason and is assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.castView(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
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
    CreaterActivity2 target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mBackIV = null;
    target.mTitleTv = null;
    target.layout = null;

    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
