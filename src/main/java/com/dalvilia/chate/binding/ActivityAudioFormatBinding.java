/*
 * Binds the activity_audio_format layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up the text view and the grid view by id, then
 * either returns an instance holding them or throws, naming the first one that is absent. The root
 * is kept as a LinearLayout for getRoot.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class ActivityAudioFormatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exportText;

  @NonNull
  public final GridView formatGridView;

  private ActivityAudioFormatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exportText, @NonNull GridView formatGridView) {
    this.rootView = rootView;
    this.exportText = exportText;
    this.formatGridView = formatGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater without attaching, and attaching is done by addView
    // below, so the inflated root is always what reaches bind. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioFormatBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that failed
    // and the later lookups are skipped.
    missingId: {
      id = R.id.export;
      TextView exportText = rootView.findViewById(id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.format_gridview;
      GridView formatGridView = rootView.findViewById(id);
      if (formatGridView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAudioFormatBinding((LinearLayout) rootView, exportText, formatGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
