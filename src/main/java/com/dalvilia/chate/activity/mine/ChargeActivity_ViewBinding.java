/*
 * Wires a ChargeActivity's view fields and click handlers to views found by id, and later undoes
 * that wiring. The constructor finds each view under a root view and assigns it to a field on the
 * activity. For four views (back icon, pay button, agree icon, xieyi text) it also installs a
 * debouncing listener that forwards clicks to the activity's single onViewClicked. unbind may run
 * only once after construction: it nulls the activity's fields, detaches the four listeners and
 * drops its kept view references.
 */
package com.dalvilia.chate.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.iwgang.countdownview.CountdownView;

import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChargeActivity target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners after
   * the activity's own fields are already cleared.
   */
  private View backView;

  private View payBtnView;

  private View agreeView;

  private View xieyiView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The window's decor view is the lookup root, so every bound id must already be in the
    // activity's window content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "field 'mBackIV' and method 'onViewClicked'");
    target.mBackIV = Utils.castView(view, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
    backView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind removes it. The debouncing base class drops a repeat click that arrives before the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views route to this one method, so onViewClicked has to tell them
        // apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mVipGv = Utils.findRequiredViewAsType(source, R.id.m_vip_gv, "field 'mVipGv'", GridViewForScrollView.class);
    target.mCouponLl = Utils.findRequiredViewAsType(source, R.id.m_get_coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_price_tv, "field 'mCouponPriceTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mBGABanner = Utils.findRequiredViewAsType(source, R.id.banner_comment, "field 'mBGABanner'", BGABanner.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onViewClicked'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", GradientView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mAgreeIv' and method 'onViewClicked'");
    target.mAgreeIv = Utils.castView(view, R.id.m_agree_iv, "field 'mAgreeIv'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_xieyi_tv, "field 'mXieyiTv' and method 'onViewClicked'");
    target.mXieyiTv = Utils.castView(view, R.id.m_xieyi_tv, "field 'mXieyiTv'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.memberBenefitsList = Utils.findRequiredViewAsType(source, R.id.member_benefits_list, "field 'memberBenefitsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBackIV = null;
    target.mVipGv = null;
    target.mCouponLl = null;
    target.mCouponTimeTv = null;
    target.mCouponPriceTv = null;
    target.mCouponNameTv = null;
    target.mBGABanner = null;
    target.mTipTv = null;
    target.mPayBtn = null;
    target.mAgreeIv = null;
    target.mXieyiTv = null;
    target.memberBenefitsList = null;

    // Detaching each listener releases the captured target from that view before the view
    // reference itself is dropped.
    backView.setOnClickListener(null);
    backView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}
