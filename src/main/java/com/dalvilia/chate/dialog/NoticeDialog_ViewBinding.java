/*
 * ButterKnife binding for NoticeDialog: the constructor finds the dialog's views by id, assigns
 * them to its fields and routes clicks on the confirm text and close icon to onViewClicked, and
 * unbind reverses all of this. The single-argument constructor searches the window's decor view,
 * so the content view must already be set, as NoticeDialog.onCreate does before calling
 * ButterKnife.bind.
 */
package com.dalvilia.chate.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvilia.chate.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View sureView;

  private View closeView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing, so dialog_notice must contain every
    // bound id.
    target.mSpeakIv = Utils.findRequiredViewAsType(source, R.id.m_speak_iv, "field 'mSpeakIv'", ImageView.class);
    target.mNoticeIv = Utils.findRequiredViewAsType(source, R.id.m_notice_iv, "field 'mNoticeIv'", ImageView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "field 'mSureTv' and method 'onViewClicked'");
    target.mSureTv = Utils.castView(view, R.id.m_sure_tv, "field 'mSureTv'", TextView.class);
    sureView = view;
    // The debouncing listener collapses rapid double taps into one onViewClicked call, so one
    // burst of taps sends a single customer service request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // A second unbind throws; target is cleared before the fields and listeners are released,
    // which marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeakIv = null;
    target.mNoticeIv = null;
    target.mTipTv = null;
    target.mSureTv = null;

    sureView.setOnClickListener(null);
    sureView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
