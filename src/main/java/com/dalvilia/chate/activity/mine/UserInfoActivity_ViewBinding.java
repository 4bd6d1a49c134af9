package com.dalvilia.chate.activity.mine;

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

/**
 * Binds UserInfoActivity's views and routes clicks on back, save, phone and logout to
 * onViewClicked.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.m_back_iv, R.id.m_save_tv, R.id.m_phone_et, R.id.m_right_tv};

  private UserInfoActivity target;

  private View source;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;
    this.source = source;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.m_username_et, "field 'mUserNameEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mWxTv = Utils.findRequiredViewAsType(source, R.id.m_wx_tv, "field 'mWxTv'", TextView.class);
    for (int id : CLICKS) {
      Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mUserNameEt = null;
    target.mPhoneEt = null;
    target.mWxTv = null;
    for (int id : CLICKS) {
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
