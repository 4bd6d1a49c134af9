/*
 * Binds the fragment_ai_draw layout, a LinearLayout root with seventeen required child views:
 * eight TextViews, three RecyclerViews, two GradientViews, an EditText, an ImageView, a nested
 * LinearLayout and a NestedScrollView. Each view is resolved once in bind and stored in a final
 * field, so a binding keeps the same references for as long as it is held. The inflate overloads
 * build the tree from the layout and delegate to bind. bind can also wrap a tree inflated
 * elsewhere.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.R;

public final class FragmentAiDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aisleTv;

  @NonNull
  public final TextView aisleTv2;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final GradientView cursesGv;

  @NonNull
  public final ImageView describeIv;

  @NonNull
  public final LinearLayout describeLl;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView exampleTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView pictureScaleRv;

  @NonNull
  public final TextView pictureScaleTv;

  @NonNull
  public final RecyclerView styleRv;

  @NonNull
  public final TextView styleTv;

  @NonNull
  public final GradientView submitGv;

  private FragmentAiDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView aisleTv,
      @NonNull TextView aisleTv2, @NonNull TextView clearTv, @NonNull GradientView cursesGv,
      @NonNull ImageView describeIv, @NonNull LinearLayout describeLl,
      @NonNull TextView describeTv, @NonNull RecyclerView exampleRv, @NonNull TextView exampleTv,
      @NonNull EditText inputEt, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView numberTv, @NonNull RecyclerView pictureScaleRv,
      @NonNull TextView pictureScaleTv, @NonNull RecyclerView styleRv, @NonNull TextView styleTv,
      @NonNull GradientView submitGv) {
    this.rootView = rootView;
    this.aisleTv = aisleTv;
    this.aisleTv2 = aisleTv2;
    this.clearTv = clearTv;
    this.cursesGv = cursesGv;
    this.describeIv = describeIv;
    this.describeLl = describeLl;
    this.describeTv = describeTv;
    this.exampleRv = exampleRv;
    this.exampleTv = exampleTv;
    this.inputEt = inputEt;
    this.nestedScrollview = nestedScrollview;
    this.numberTv = numberTv;
    this.pictureScaleRv = pictureScaleRv;
    this.pictureScaleTv = pictureScaleTv;
    this.styleRv = styleRv;
    this.styleTv = styleTv;
    this.submitGv = submitGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, and the explicit addView below does the
    // attaching, so a null parent is only allowed with attachToParent false.
    View root = inflater.inflate(R.layout.fragment_ai_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiDrawBinding bind(@NonNull View rootView) {
    // The lookups run in the order below and stop at the first missing view, so only that one is
    // reported even if several are absent. id is set before each lookup so the report can name it.
    int id;
    missingId: {
      id = R.id.aisle_tv;
      TextView aisleTv = (TextView) rootView.findViewById(id);
      if (aisleTv == null) {
        break missingId;
      }

      id = R.id.aisle_tv2;
      TextView aisleTv2 = (TextView) rootView.findViewById(id);
      if (aisleTv2 == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = (TextView) rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.curses_gv;
      // Each cast assumes the layout declares this ID on a view of that type. A mismatch raises
      // ClassCastException here rather than the missing-view error.
      GradientView cursesGv = (GradientView) rootView.findViewById(id);
      if (cursesGv == null) {
        break missingId;
      }

      id = R.id.describe_iv;
      ImageView describeIv = (ImageView) rootView.findViewById(id);
      if (describeIv == null) {
        break missingId;
      }

      id = R.id.describe_ll;
      LinearLayout describeLl = (LinearLayout) rootView.findViewById(id);
      if (describeLl == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      TextView describeTv = (TextView) rootView.findViewById(id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = (RecyclerView) rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.example_tv;
      TextView exampleTv = (TextView) rootView.findViewById(id);
      if (exampleTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = (EditText) rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so views nested at any depth are
      // found, as well as direct children.
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = (TextView) rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.picture_scale_rv;
      RecyclerView pictureScaleRv = (RecyclerView) rootView.findViewById(id);
      if (pictureScaleRv == null) {
        break missingId;
      }

      id = R.id.picture_scale_tv;
      TextView pictureScaleTv = (TextView) rootView.findViewById(id);
      if (pictureScaleTv == null) {
        break missingId;
      }

      id = R.id.style_rv;
      RecyclerView styleRv = (RecyclerView) rootView.findViewById(id);
      if (styleRv == null) {
        break missingId;
      }

      id = R.id.style_tv;
      TextView styleTv = (TextView) rootView.findViewById(id);
      if (styleTv == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = (GradientView) rootView.findViewById(id);
      if (submitGv == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked like the child casts, so a layout whose root
      // changes type fails at this point.
      return new FragmentAiDrawBinding((LinearLayout) rootView, aisleTv, aisleTv2, clearTv,
          cursesGv, describeIv, describeLl, describeTv, exampleRv, exampleTv, inputEt,
          nestedScrollview, numberTv, pictureScaleRv, pictureScaleTv, styleRv, styleTv, submitGv);
    }
    // Reached only through a break. For example, if style_rv is absent, the fourteen earlier
    // lookups have succeeded, id equals R.id.style_rv, and the message names style_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
