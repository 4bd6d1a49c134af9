/*
 * Binds the adapter_new_sort layout's three children to typed fields under a ConstraintLayout
 * root. These are two text views and an image view. inflate builds the tree from the layout and
 * passes the root to bind. bind looks the three ids up in order and returns an instance only when
 * all are found; otherwise it throws, naming the first one missing.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class AdapterNewSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newSortContent;

  @NonNull
  public final ImageView newSortPic;

  @NonNull
  public final TextView newSortTitle;

  private AdapterNewSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newSortContent, @NonNull ImageView newSortPic,
      @NonNull TextView newSortTitle) {
    this.rootView = rootView;
    this.newSortContent = newSortContent;
    this.newSortPic = newSortPic;
    this.newSortTitle = newSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given but not attached to, the inflater still creates layout params of the
    // parent's type for the root, so the XML width and height survive until the view is added
    // elsewhere. A true flag with a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_new_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewSortBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order is content, picture, then title. If several are absent, only the first in that
    // order is named, because id is overwritten before each search and the block is left at the
    // first miss.
    missingId: {
      id = R.id.new_sort_content;
      TextView newSortContent = rootView.findViewById(id);
      if (newSortContent == null) {
        break missingId;
      }

      id = R.id.new_sort_pic;
      ImageView newSortPic = rootView.findViewById(id);
      if (newSortPic == null) {
        break missingId;
      }

      id = R.id.new_sort_title;
      TextView newSortTitle = rootView.findViewById(id);
      if (newSortTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException, but
      // only after all three children were found.
      return new AdapterNewSortBinding((ConstraintLayout) rootView, newSortContent, newSortPic,
          newSortTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
