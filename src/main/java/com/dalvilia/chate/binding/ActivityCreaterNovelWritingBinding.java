/*
 * Binds the activity_creater_novel_writing layout to typed fields: several text views, two edit
 * fields, a result title row and a start button. inflate builds the tree from that layout and
 * passes the root to bind. bind looks up eight children by id in a fixed order and returns an
 * instance only when every one is found. Otherwise it throws, naming the first id that is absent.
 * The root must be a FrameLayout, which getRoot returns.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public final class ActivityCreaterNovelWritingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aiSynthesisStatement;

  @NonNull
  public final ChineseNumberEditText beginEdit;

  @NonNull
  public final TextView beginText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final EditText numberEdit;

  @NonNull
  public final LinearLayout resultTitleLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final Button startGenerationButton;

  private ActivityCreaterNovelWritingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aiSynthesisStatement, @NonNull ChineseNumberEditText beginEdit,
      @NonNull TextView beginText, @NonNull TextView copyText, @NonNull EditText numberEdit,
      @NonNull LinearLayout resultTitleLayout, @NonNull TextView resultText,
      @NonNull Button startGenerationButton) {
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.beginEdit = beginEdit;
    this.beginText = beginText;
    this.copyText = copyText;
    this.numberEdit = numberEdit;
    this.resultTitleLayout = resultTitleLayout;
    this.resultText = resultText;
    this.startGenerationButton = startGenerationButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreaterNovelWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreaterNovelWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it would return the parent
    // rather than the layout root that bind expects. addView does the attaching instead, so a true
    // flag with a null parent ends in a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_creater_novel_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreaterNovelWritingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each search, so on a break it names the view that failed. Lookups after
    // that point are skipped, so only the first absent view in this order is reported even when
    // several are missing.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = rootView.findViewById(id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.begin_et;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view message.
      ChineseNumberEditText beginEdit = rootView.findViewById(id);
      if (beginEdit == null) {
        break missingId;
      }

      id = R.id.begin_tv;
      TextView beginText = rootView.findViewById(id);
      if (beginText == null) {
        break missingId;
      }

      id = R.id.copy_ty;
      TextView copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.number_et;
      EditText numberEdit = rootView.findViewById(id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.result_title_ll;
      LinearLayout resultTitleLayout = rootView.findViewById(id);
      if (resultTitleLayout == null) {
        break missingId;
      }

      id = R.id.result_tv;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.start_generation_btn;
      Button startGenerationButton = rootView.findViewById(id);
      if (startGenerationButton == null) {
        break missingId;
      }

      // The root is assumed to be a FrameLayout; any other root type throws ClassCastException,
      // but only after all eight lookups have passed.
      return new ActivityCreaterNovelWritingBinding((FrameLayout) rootView, aiSynthesisStatement,
          beginEdit, beginText, copyText, numberEdit, resultTitleLayout, resultText,
          startGenerationButton);
    }
    // getResourceName turns the stored numeric id into its package:type/name form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
