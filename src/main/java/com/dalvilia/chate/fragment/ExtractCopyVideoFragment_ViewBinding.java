/*
 * Connects the fragment's layout views to its fields and routes clicks on four views to the
 * fragment's onClick. The constructor looks up each view by id, stores it in the matching field if
 * the fragment has one, and attaches a butterknife DebouncingOnClickListener. unbind nulls the
 * fragment's fields and detaches every listener, and it throws IllegalStateException if called a
 * second time.
 */
package com.dalvilia.chate.fragment;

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

public class ExtractCopyVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which the check in unbind uses to detect a repeated call.
   */
  private ExtractCopyVideoFragment target;

  /**
   * These view references are kept only so unbind can detach the listeners.
   */
  private View viewChoiceLl;

  private View viewAddLl;

  private View viewClearTxtLl;

  private View viewSureTv;

  @UiThread
  public ExtractCopyVideoFragment_ViewBinding(ExtractCopyVideoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description of the field or method it serves.
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.m_add_ll, "field 'mAddLl' and method 'onClick'");
    target.mAddLl = Utils.castView(view, R.id.m_add_ll, "field 'mAddLl'", LinearLayout.class);
    viewAddLl = view;
    // The debouncing listener forwards the click to onClick, which tells the four views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onClick'");
    target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    viewChoiceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    // The clear and copy views get only a listener; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    viewClearTxtLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call fails at the check above.
    this.target = null;

    target.mResultEt = null;
    target.mAddLl = null;
    target.mChoiceLl = null;
    target.mNameTv = null;
    target.mTimeTv = null;

    // Detaching the listeners stops the views from holding a reference to the fragment.
    viewAddLl.setOnClickListener(null);
    viewAddLl = null;
    viewChoiceLl.setOnClickListener(null);
    viewChoiceLl = null;
    viewClearTxtLl.setOnClickListener(null);
    viewClearTxtLl = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
