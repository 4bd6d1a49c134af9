/*
 * Assigns the m_root_ll view to an AIDrawActivity's mRootLl and clears it again on unbind. The
 * one-argument constructor searches the activity's decor view. unbind can run only once: target is
 * nulled on the first call, so a second call throws IllegalStateException.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class AIDrawActivity_ViewBinding implements Unbinder {
  private AIDrawActivity target;

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawActivity_ViewBinding(AIDrawActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
  }
}
