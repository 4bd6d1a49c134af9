/*
 * Finds the four ShortVideoActivity fields under a root view and sends taps on the generate button
 * to onViewClicked. unbind clears them once, and a second call throws. The no-source constructor
 * searches the window's decor view.
 */
package com.dalvilia.chate.activity.creater;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public class ShortVideoActivity_ViewBinding implements Unbinder {
  private ShortVideoActivity target;

  /**
   * Only the button reference is kept, because the activity has no field for it and unbind still
   * has to remove its listener.
   */
  private View startGenerationView;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mPoeticTypeRv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.poetic_type_rv, "field 'mPoeticTypeRv'", RecyclerView.class);
    target.mPoeticFormRv = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.poetic_form_rv, "field 'mPoeticFormRv'", RecyclerView.class);
    target.mKeywordEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.keyword_et, "field 'mKeywordEt'", ChineseNumberEditText.class);
    target.mNumberEt = Utils.棺寫嫈钹錛转萨雽劅赁托(source, R.id.number_et, "field 'mNumberEt'", EditText.class);
    // The description names only the method, because the button is looked up just to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.start_generation_btn, "method 'onViewClicked'");
    startGenerationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPoeticTypeRv = null;
    target.mPoeticFormRv = null;
    target.mKeywordEt = null;
    target.mNumberEt = null;

    // Removing the listener drops the captured activity from the button. This is the last use of
    // startGenerationView.
    startGenerationView.setOnClickListener(null);
    startGenerationView = null;
  }
}
