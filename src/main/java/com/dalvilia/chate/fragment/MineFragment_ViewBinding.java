/*
 * Binds views of the MineFragment layout to the fragment's fields and routes clicks on fourteen
 * views to the fragment's single onViewClicked handler. The constructor finds each view in the
 * given source view by resource id. It stores the image and text views and the service list in the
 * fragment, and keeps every clickable view in its own field so its listener can be detached later.
 * unbind must run once to reverse both; it clears the target, so a second call throws.
 */
package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvilia.baseutils.widget.CircleImageView;
import com.dalvilia.chate.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * Each View field from here down holds a view that got a click listener, kept only so unbind can
   * remove that listener and drop the reference.
   */
  private View refreshVipView;

  private View userInfoLayout;

  private View minLayout1;

  private View minLayout2;

  private View minLayout3;

  private View minLayout4;

  private View minLayout5;

  private View memberTipsLayout;

  private View privilegeLayout;

  private View privilegeTv0;

  private View privilegeTv1;

  private View privilegeTv2;

  private View privilegeTv3;

  private View minLayout6;

  /**
   * Each findRequired call throws if the id is missing from source, and its description string
   * names the field or method in that error, so a layout lacking any of these ids fails here
   * instead of later with a null.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment fragment, View source) {
    target = fragment;

    // findRequiredViewAsType also checks the found view's type, so each id must name a view of the
    // class given.
    fragment.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    fragment.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    fragment.mUserinfoTv = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv, "field 'mUserinfoTv'", TextView.class);
    fragment.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.m_viptime_tv, "field 'mVipTimeTv'", TextView.class);
    fragment.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    View view;
    // refresh_vip_tv is both a field and a click target, so it is found once as a plain View, then
    // cast for the fragment's field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.refresh_vip_tv, "field 'mRefreshVipTv' and method 'onViewClicked'");
    fragment.mRefreshVipTv = Utils.castView(view, R.id.refresh_vip_tv, "field 'mRefreshVipTv'", TextView.class);
    refreshVipView = view;
    // DebouncingOnClickListener ignores a click that follows another back to back. Since all
    // fourteen listeners call the same onViewClicked, the handler must tell them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    fragment.myServiceList = Utils.findRequiredViewAsType(source, R.id.my_service, "field 'myServiceList'", RecyclerView.class);
    // From here on, views are bound only for clicks, and the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
    userInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_ll1, "method 'onViewClicked'");
    minLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_ll2, "method 'onViewClicked'");
    minLayout2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_ll3, "method 'onViewClicked'");
    minLayout3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_ll4, "method 'onViewClicked'");
    minLayout4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_ll5, "method 'onViewClicked'");
    minLayout5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_member_tips, "method 'onViewClicked'");
    memberTipsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // The privilege background and each of its four text views get separate listeners, so a tap on
    // any of them reaches onViewClicked with that exact view.
    view = Utils.findRequiredView(source, R.id.bg_privilege, "method 'onViewClicked'");
    privilegeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_tv0, "method 'onViewClicked'");
    privilegeTv0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_tv1, "method 'onViewClicked'");
    privilegeTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_tv2, "method 'onViewClicked'");
    privilegeTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.privilege_tv3, "method 'onViewClicked'");
    privilegeTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // min_ll6 is the last click binding, and unbind detaches it last as well.
    view = Utils.findRequiredView(source, R.id.min_ll6, "method 'onViewClicked'");
    minLayout6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
  }

  /**
   * Clears the fragment's view fields and detaches every listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any other work means any second
    // call fails the check and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadIv = null;
    target.mNameTv = null;
    target.mUserinfoTv = null;
    target.mVipTimeTv = null;
    target.mBanTv = null;
    target.mRefreshVipTv = null;
    target.myServiceList = null;

    // Listeners are removed before each field is nulled, because the anonymous listeners capture
    // the fragment and would keep it reachable from views that outlive the binding.
    refreshVipView.setOnClickListener(null);
    refreshVipView = null;
    userInfoLayout.setOnClickListener(null);
    userInfoLayout = null;
    minLayout1.setOnClickListener(null);
    minLayout1 = null;
    minLayout2.setOnClickListener(null);
    minLayout2 = null;
    minLayout3.setOnClickListener(null);
    minLayout3 = null;
    minLayout4.setOnClickListener(null);
    minLayout4 = null;
    minLayout5.setOnClickListener(null);
    minLayout5 = null;
    memberTipsLayout.setOnClickListener(null);
    memberTipsLayout = null;
    privilegeLayout.setOnClickListener(null);
    privilegeLayout = null;
    privilegeTv0.setOnClickListener(null);
    privilegeTv0 = null;
    privilegeTv1.setOnClickListener(null);
    privilegeTv1 = null;
    privilegeTv2.setOnClickListener(null);
    privilegeTv2 = null;
    privilegeTv3.setOnClickListener(null);
    privilegeTv3 = null;
    minLayout6.setOnClickListener(null);
    minLayout6 = null;
  }
}
