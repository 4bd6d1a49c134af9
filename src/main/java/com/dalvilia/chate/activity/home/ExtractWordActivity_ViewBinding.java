/*
 * Binds ExtractWordActivity's view fields and its four click targets from a root view, then undoes
 * all of it in unbind. Each clickable view gets a DebouncingOnClickListener that forwards to
 * onViewClicked, so one method handles every button by id. The views are kept in fields so unbind
 * can detach their listeners. unbind works once; calling it again throws IllegalStateException.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.baseutils.widget.ListViewForScrollView;
import com.dalvilia.chate.R;

public class ExtractWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ExtractWordActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener later.
   */
  private View backView;

  private View extractView;

  private View copyView;

  private View deleteView;

  @UiThread
  public ExtractWordActivity_ViewBinding(ExtractWordActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractWordActivity_ViewBinding(final ExtractWordActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mCompareLv = Utils.findRequiredViewAsType(source, R.id.m_compare_lv, "field 'mCompareLv'", ListViewForScrollView.class);
    target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while another is still being
    // handled, so a fast double tap on extract starts one request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onViewClicked'");
    extractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteView = view;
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
    ExtractWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCompareLv = null;
    target.mCompareLl = null;

    backView.setOnClickListener(null);
    backView = null;
    extractView.setOnClickListener(null);
    extractView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
