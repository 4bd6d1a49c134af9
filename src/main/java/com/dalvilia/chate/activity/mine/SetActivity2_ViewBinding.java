/*
 * ButterKnife view binding for SetActivity2: the constructor looks up five views into the
 * activity's fields and attaches a debouncing click listener to nine views, each forwarding to
 * target.onViewClicked, and unbind reverses all of it. The private view fields exist only so
 * unbind can later detach those listeners. Binding needs the layout already set on the window, and
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.dalvilia.chate.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.R;

public class SetActivity2_ViewBinding implements Unbinder {
  private SetActivity2 target;

  private View viewBack;

  private View viewOutLogin;

  private View viewUnregister;

  private View viewReset;

  private View viewClear;

  private View viewHelp;

  private View viewBill;

  private View viewAbout;

  private View viewWithdraw;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content layout
   * can be found from it.
   */
  @UiThread
  public SetActivity2_ViewBinding(SetActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity2_ViewBinding(final SetActivity2 target, View source) {
    this.target = target;

    // The one local view holds each looked-up view in turn; an id that is both a field and a click
    // target is found once, stored in the field, and kept in the matching view field. The
    // description strings name the field or method that depends on each id.
    View view;
    target.mRootLl = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.溌錌婳儷藔堫滷鯺钠繰霐冔(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap does not, for example, start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_out_login_tv, "field 'mOutLoginTv' and method 'onViewClicked'");
    target.mOutLoginTv = Utils.溌錌婳儷藔堫滷鯺钠繰霐冔(view, R.id.m_out_login_tv, "field 'mOutLoginTv'", GradientView.class);
    viewOutLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_unregister_ll, "field 'mUnregisterLl' and method 'onViewClicked'");
    target.mUnregisterLl = Utils.溌錌婳儷藔堫滷鯺钠繰霐冔(view, R.id.m_unregister_ll, "field 'mUnregisterLl'", LinearLayout.class);
    viewUnregister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows bound only for clicks get no field in SetActivity2, just the listener and the saved
    // view that unbind needs.
    view = Utils.findRequiredView(source, R.id.m_reset_ll, "method 'onViewClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_ll, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_help_ll, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bill_ll, "method 'onViewClicked'");
    viewBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_about_ll, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_withdraw_ll, "method 'onViewClicked'");
    viewWithdraw = view;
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
    // target is read and nulled first, so a second unbind finds null and throws before touching
    // any already cleared field.
    SetActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBackIV = null;
    target.mOutLoginTv = null;
    target.mUnregisterLl = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOutLogin.setOnClickListener(null);
    viewOutLogin = null;
    viewUnregister.setOnClickListener(null);
    viewUnregister = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewBill.setOnClickListener(null);
    viewBill = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
