/*
 * Assigns the assistant_rv view from the source layout to AssistantFragment.assistantRV, and
 * clears that field again in unbind.
 */
package com.dalvilia.chate.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class AssistantFragment_ViewBinding implements Unbinder {
  private AssistantFragment target;

  @UiThread
  public AssistantFragment_ViewBinding(AssistantFragment target, View source) {
    this.target = target;

    target.assistantRV = Utils.findRequiredViewAsType(source, R.id.assistant_rv, "field 'assistantRV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistantFragment target = this.target;
    // Nulling target before the field is cleared makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assistantRV = null;
  }
}
