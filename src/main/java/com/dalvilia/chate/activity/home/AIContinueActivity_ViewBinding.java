/*
 * Wires the activity's views to its fields and routes four buttons to its single click method,
 * following ButterKnife's binding pattern. The constructor looks up each view by id under a root
 * view, which defaults to the window's decor view. unbind reverses this by nulling the fields and
 * detaching the listeners. The four stored View references exist so that unbind can detach their
 * listeners.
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

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class AIContinueActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first, so a second unbind throws IllegalStateException.
   */
  private AIContinueActivity target;

  private View backView;

  private View deleteView;

  private View createView;

  private View copyView;

  @UiThread
  public AIContinueActivity_ViewBinding(AIContinueActivity target) {
    // Uses the decor view as the search root, so each id is looked up anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIContinueActivity_ViewBinding(final AIContinueActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted string names the field or method the view serves and is passed to the lookup
    // helper along with the id.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", TextView.class);
    target.mSizeEt = Utils.findRequiredViewAsType(source, R.id.m_size_et, "field 'mSizeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // Debouncing listeners ignore rapid repeat clicks; all four buttons reach onViewClicked, which
    // switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AIContinueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mSizeEt = null;

    // Listeners are removed before the references are cleared, so the views no longer hold the
    // activity through the anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    createView.setOnClickListener(null);
    createView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
