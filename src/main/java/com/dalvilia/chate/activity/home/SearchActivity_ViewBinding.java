/*
 * Connects a SearchActivity to its layout. The constructor looks up seven required views by
 * resource id and stores them in the activity's @BindView fields, and unbind() nulls them again.
 * No listeners are set here; the activity wires its own in initData.
 */
package com.dalvilia.chate.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.dalvilia.chate.utils.Utils;

import com.dalvilia.chate.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind(); a null value marks the bindings as already
   * cleared.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the whole window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.creationEdit = Utils.findRequiredViewAsType(source, R.id.creation_top_edit, "field 'creationEdit'", EditText.class);
    target.mCreationTopSearch = Utils.findRequiredViewAsType(source, R.id.creation_top_search, "field 'mCreationTopSearch'", TextView.class);
    target.mTvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'mTvSearchType'", TextView.class);
    target.mLLSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLLSearchHistory'", LinearLayout.class);
    target.mIvSearchClearAll = Utils.findRequiredViewAsType(source, R.id.iv_search_clear_all, "field 'mIvSearchClearAll'", ImageView.class);
    target.creationSearchList = Utils.findRequiredViewAsType(source, R.id.creation_search_rv, "field 'creationSearchList'", RecyclerView.class);
    target.mRcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_search, "field 'mRcvSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind() a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creationEdit = null;
    target.mCreationTopSearch = null;
    target.mTvSearchType = null;
    target.mLLSearchHistory = null;
    target.mIvSearchClearAll = null;
    target.creationSearchList = null;
    target.mRcvSearch = null;
  }
}
