/*
 * Binds the dialog_check_next layout: a LinearLayout root holding a check box, a nested
 * LinearLayout and a text view, each looked up by ID once and kept in a final field. Callers
 * either inflate a new tree or bind an existing one. Both routes finish in bind, which throws
 * before building a binding if any of the three views is absent.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class DialogCheckNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkNextBtn;

  @NonNull
  public final TextView compileContent;

  private DialogCheckNextBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkNextBtn, @NonNull TextView compileContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkNextBtn = checkNextBtn;
    this.compileContent = compileContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNextBinding bind(@NonNull View rootView) {
    // id holds the ID of the most recent lookup, so when a lookup returns null and breaks out of
    // the labeled block, id names the view that was missing.
    int id;
    missingId: {
      id = R.id.checkBoxId;
      CheckBox checkBox = (CheckBox) rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checknextbtn;
      LinearLayout checkNextBtn = (LinearLayout) rootView.findViewById(id);
      if (checkNextBtn == null) {
        break missingId;
      }

      id = R.id.compileContent;
      TextView compileContent = (TextView) rootView.findViewById(id);
      if (compileContent == null) {
        break missingId;
      }

      return new DialogCheckNextBinding((LinearLayout) rootView, checkBox, checkNextBtn,
          compileContent);
    }
    // For example, if checknextbtn is absent, id is R.id.checknextbtn, and the exception message
    // ends with that ID's resource name in package:id/checknextbtn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
