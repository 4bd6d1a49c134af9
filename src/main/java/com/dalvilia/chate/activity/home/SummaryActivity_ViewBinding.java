/*
 * Connects SummaryActivity to its layout. The constructor fills the activity's six view fields
 * from a root view and routes clicks on five views to onViewClicked. Each clickable view is kept
 * in its own field so that unbind can later detach its listener. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class SummaryActivity_ViewBinding implements Unbinder {
  private SummaryActivity target;

  private View backView;

  private View deleteView;

  private View copyView;

  private View summaryView;

  private View copySummaryView;

  @UiThread
  public SummaryActivity_ViewBinding(SummaryActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mSummaryTxtTv = Utils.findRequiredViewAsType(source, R.id.m_summary_txt_tv, "field 'mSummaryTxtTv'", TextView.class);
    target.mSummaryLl = Utils.findRequiredViewAsType(source, R.id.m_summary_ll, "field 'mSummaryLl'", LinearLayout.class);
    // The same local view variable is reused for each clickable view. The field copy is what
    // unbind relies on.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one tap leads to one
    // onViewClicked call.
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
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_summary_tv, "method 'onViewClicked'");
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_summary_tv, "method 'onViewClicked'");
    copySummaryView = view;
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
    SummaryActivity target = this.target;
    // A second call fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's bound fields are nulled so they no longer hold views after unbinding.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mSummaryTxtTv = null;
    target.mSummaryLl = null;

    // Removing each listener drops the click callbacks that reference the activity before the view
    // fields are cleared.
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    summaryView.setOnClickListener(null);
    summaryView = null;
    copySummaryView.setOnClickListener(null);
    copySummaryView = null;
  }
}
