/*
 * Looks up four views of an AIDrawResultActivity by id and stores them in its fields, then clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and unbind
 * drops the activity reference before nulling each field.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class AIDrawResultActivity_ViewBinding implements Unbinder {
  private AIDrawResultActivity activity;

  @UiThread
  public AIDrawResultActivity_ViewBinding(AIDrawResultActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AIDrawResultActivity_ViewBinding(AIDrawResultActivity activity, View source) {
    this.activity = activity;

    activity.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    activity.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    activity.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    activity.mCallWordTv = Utils.findRequiredViewAsType(source, R.id.call_word_tv, "field 'mCallWordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIDrawResultActivity activity = this.activity;
    // A second unbind call fails here, because the first call has already cleared the activity
    // reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mImageView = null;
    activity.mRootLl = null;
    activity.mTitleTv = null;
    activity.mCallWordTv = null;
  }
}
