/*
 * Wires the activity's three input fields and start button from a source view, and undoes that
 * wiring on unbind. The constructor fills the activity's fields and sets a debouncing listener
 * that forwards clicks to onViewClicked. unbind clears those fields and the listener, and may run
 * only once.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class WeeklyNewsActivity_ViewBinding implements Unbinder {
  private WeeklyNewsActivity target;

  private View startGenerationBtn;

  @UiThread
  public WeeklyNewsActivity_ViewBinding(WeeklyNewsActivity target) {
    // Uses the window's decor view as the lookup root, so the ids must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeeklyNewsActivity_ViewBinding(final WeeklyNewsActivity target, View source) {
    this.target = target;

    View view;
    target.mBeginEt = Utils.findRequiredViewAsType(source, R.id.begin_et, "field 'mBeginEt'", ChineseNumberEditText.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
    startGenerationBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WeeklyNewsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBeginEt = null;
    target.mKeywordEt = null;
    target.mNumberEt = null;
    // Removing the listener drops the anonymous listener's reference to the activity.
    startGenerationBtn.setOnClickListener(null);
    startGenerationBtn = null;
  }
}
