/*
 * Fills HomeFragment4's two view fields from the inflated layout and clears them on unbind. The
 * constructor throws if either id is missing or has the wrong type.
 */
package com.dalvilia.chate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvilia.chate.R;

public class HomeFragment4_ViewBinding implements Unbinder {
  private HomeFragment4 target;

  @UiThread
  public HomeFragment4_ViewBinding(HomeFragment4 target, View source) {
    this.target = target;

    target.homeChatList = Utils.findRequiredViewAsType(source, R.id.home_chat_list, "field 'homeChatList'", RecyclerView.class);
    target.homeTopChatLayout = Utils.findRequiredViewAsType(source, R.id.home_top_chat_layout, "field 'homeTopChatLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment4 target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeChatList = null;
    target.homeTopChatLayout = null;
  }
}
