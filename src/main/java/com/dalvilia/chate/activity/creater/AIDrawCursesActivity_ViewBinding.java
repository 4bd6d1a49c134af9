/*
 * Looks up the four views of an AIDrawCursesActivity by id, assigns them to its fields, and routes
 * taps on m_back_iv to onViewClicked. The back view is kept in backView so unbind can detach its
 * listener. unbind nulls the activity fields and clears that listener, and throws
 * IllegalStateException if called a second time.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class AIDrawCursesActivity_ViewBinding implements Unbinder {
  private AIDrawCursesActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View backView;

  @UiThread
  public AIDrawCursesActivity_ViewBinding(AIDrawCursesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawCursesActivity_ViewBinding(final AIDrawCursesActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    // m_back_iv has no field in the activity; this lookup exists just to attach the listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the previous one has
    // been handled, so a double tap does not call onViewClicked twice.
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
    AIDrawCursesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mRootLl = null;
    target.mLeftRv = null;
    target.mRightRv = null;
    target.mTypeTv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
