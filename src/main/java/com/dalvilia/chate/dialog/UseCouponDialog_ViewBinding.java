/*
 * Binds the coupon dialog's views into fields of a UseCouponDialog and routes clicks from six
 * views to its onClick, following the ButterKnife binding pattern. The one-argument constructor
 * binds against the dialog window's decor view, and the two-argument one looks up each id under
 * the given root. unbind must be called once: it nulls the target's fields and detaches every
 * listener, and a second call throws.
 */
package com.dalvilia.chate.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.dalvilia.chate.R;

public class UseCouponDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private UseCouponDialog target;

  /**
   * Each of these holds a view with a listener, so unbind can detach it later.
   */
  private View agreeView;

  private View xieyiView;

  private View wechatView;

  private View alipayView;

  private View buyView;

  private View closeView;

  @UiThread
  public UseCouponDialog_ViewBinding(UseCouponDialog target) {
    // Uses the decor view of the dialog's window as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponDialog_ViewBinding(final UseCouponDialog target, View source) {
    this.target = target;

    View view;
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mEndtimeTv = Utils.findRequiredViewAsType(source, R.id.m_endtime_tv, "field 'mEndtimeTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.m_price_tv, "field 'mPriceTv'", TextView.class);
    target.mDiscountTv = Utils.findRequiredViewAsType(source, R.id.m_discount_tv, "field 'mDiscountTv'", TextView.class);
    target.mDiscountPriceTv = Utils.findRequiredViewAsType(source, R.id.m_discount_price_tv, "field 'mDiscountPriceTv'", TextView.class);
    target.mOldPriceTv = Utils.findRequiredViewAsType(source, R.id.m_old_price_tv, "field 'mOldPriceTv'", TextView.class);
    target.mWechatIv = Utils.findRequiredViewAsType(source, R.id.m_wechat_iv, "field 'mWechatIv'", ImageView.class);
    target.mAlipayIv = Utils.findRequiredViewAsType(source, R.id.m_alipay_iv, "field 'mAlipayIv'", ImageView.class);
    // The same view supplies both the typed field and the click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mChoiceIv' and method 'onClick'");
    target.mChoiceIv = Utils.castView(view, R.id.m_agree_iv, "field 'mChoiceIv'", ImageView.class);
    agreeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly.
    // doClick then hands the view to the single onClick, which must tell the six views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_xieyi_tv, "field 'mXieyiTv' and method 'onClick'");
    target.mXieyiTv = Utils.castView(view, R.id.m_xieyi_tv, "field 'mXieyiTv'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wechat row, alipay row, buy view and close view are bound only for clicks, with no field
    // on the target.
    view = Utils.findRequiredView(source, R.id.m_wechat_ll, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_alipay_ll, "method 'onClick'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_buy_tv, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_close_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponDialog target = this.target;
    // Clears this.target first, so a second unbind fails fast instead of touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponTimeTv = null;
    target.mNameTv = null;
    target.mEndtimeTv = null;
    target.mPriceTv = null;
    target.mDiscountTv = null;
    target.mDiscountPriceTv = null;
    target.mOldPriceTv = null;
    target.mWechatIv = null;
    target.mAlipayIv = null;
    target.mChoiceIv = null;
    target.mXieyiTv = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // dialog after unbind.
    agreeView.setOnClickListener(null);
    agreeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
