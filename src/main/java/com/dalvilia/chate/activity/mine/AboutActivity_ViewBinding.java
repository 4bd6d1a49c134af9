/*
 * Connects AboutActivity to its inflated layout: the constructor finds each required view under
 * source, assigns six fields on target, and attaches a DebouncingOnClickListener to ten clickable
 * views, each forwarding to target.onViewClicked. Eight of those clickable views have no field on
 * the activity, so all ten are also held in this object's own fields, letting unbind detach every
 * listener later. unbind may run only once: it clears the target reference and fields, and a
 * second call throws IllegalStateException.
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

import com.dalvilia.chate.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View publicityView;

  private View backView;

  private View personalView;

  private View logoView;

  private View logView;

  private View versionView;

  private View contactView;

  private View evaView;

  private View privacyView;

  private View userStatementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Binding against the window's decor view lets lookups search all of the activity's content,
    // so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description string names which field or method needs this view.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVersionNumTv = Utils.findRequiredViewAsType(source, R.id.m_version_num_tv, "field 'mVersionNumTv'", TextView.class);
    target.mCompanyTv = Utils.findRequiredViewAsType(source, R.id.m_company_tv, "field 'mCompanyTv'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, then cast,
    // so the same instance gets the listener and is kept in publicityView for unbind.
    view = Utils.findRequiredView(source, R.id.m_publicity_ll, "field 'mPublicityLl' and method 'onViewClicked'");
    target.mPublicityLl = Utils.castView(view, R.id.m_publicity_ll, "field 'mPublicityLl'", LinearLayout.class);
    publicityView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable has run on the
    // main thread, so two taps in the same frame, even on different views, reach onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.castView(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Rows with no activity field are kept here only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.m_personal_ll, "method 'onViewClicked'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_log_ll, "method 'onViewClicked'");
    logView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_version_ll, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_contact_ll, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_eva_ll, "method 'onViewClicked'");
    evaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_privacy_ll, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_user_statement_ll, "method 'onViewClicked'");
    userStatementView = view;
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
    AboutActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views; any code reading
    // them after unbind gets null.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVersionNumTv = null;
    target.mCompanyTv = null;
    target.mPublicityLl = null;
    target.mBackIV = null;

    // Each anonymous listener holds target, so removing it cuts the link from the view back to the
    // activity; the field is then cleared too.
    publicityView.setOnClickListener(null);
    publicityView = null;
    backView.setOnClickListener(null);
    backView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    logView.setOnClickListener(null);
    logView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    evaView.setOnClickListener(null);
    evaView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    userStatementView.setOnClickListener(null);
    userStatementView = null;
  }
}
