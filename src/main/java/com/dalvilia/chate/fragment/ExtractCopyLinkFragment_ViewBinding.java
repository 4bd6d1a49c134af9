package com.dalvilia.chate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

/**
 * Binds ExtractCopyLinkFragment's views and routes clicks on the clear, extract and copy views to
 * onClick.
 */
public class ExtractCopyLinkFragment_ViewBinding implements Unbinder {
  private static final int[] CLICKS = {R.id.m_clear_link_ll, R.id.m_clear_txt_ll, R.id.m_extract_tv, R.id.m_sure_tv};

  private ExtractCopyLinkFragment target;

  private View source;

  @UiThread
  public ExtractCopyLinkFragment_ViewBinding(final ExtractCopyLinkFragment target, View source) {
    this.target = target;
    this.source = source;

    target.mLinkEt = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'mLinkEt'", EditText.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    for (int id : CLICKS) {
      Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinkEt = null;
    target.mResultEt = null;
    target.mTipTv = null;
    for (int id : CLICKS) {
      source.findViewById(id).setOnClickListener(null);
    }
    source = null;
  }
}
