/*
 * Assigns ChatActivity's title and back-icon fields from a view tree and clears them again in
 * unbind. The one-argument constructor uses the window's decor view as that tree.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // unbind may run only once; a second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mBackIV = null;
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    // The target is stored so unbind can later clear the same fields.
    this.target = target;

    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTV'", TextView.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIV'", ImageView.class);
  }
}
