/*
 * Fills ContactActivity's three view fields from the views under a root view. It sends back-icon
 * clicks, through a debouncing listener, to the activity's onViewClicked. The back view is kept so
 * that unbind, which may run only once, can remove that listener after nulling the fields.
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

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View backView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.castView(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    // The listener holds target until unbind removes it from the back view.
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
    ContactActivity target = this.target;
    // Because target is cleared first, any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBackIV = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
