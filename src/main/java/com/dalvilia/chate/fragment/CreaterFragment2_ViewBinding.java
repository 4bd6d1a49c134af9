/*
 * Binding class that ButterKnife finds by name for CreaterFragment2 and builds from the fragment
 * and its root view. The constructor fills mRootLl and mRecyclerView, and unbind clears them
 * again. unbind works only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class CreaterFragment2_ViewBinding implements Unbinder {
  private CreaterFragment2 target;

  @UiThread
  public CreaterFragment2_ViewBinding(CreaterFragment2 target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaterFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mRecyclerView = null;
  }
}
