/*
 * Wraps the fragment_home layout in an object whose public fields are its views, found once by ID.
 * inflate inflates R.layout.fragment_home, optionally adds it to a parent, and delegates to bind.
 * bind checks the twelve child IDs in order and stops at the first one that is absent, reporting
 * it by resource name. bind requires the inflated root to be a ScrollView, and getRoot returns
 * that root.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dalvilia.baseutils.widget.GridViewForScrollView;
import com.dalvilia.chate.R;

public final class FragmentHomeBinding implements ViewBinding {

  /**
   * The ScrollView at the top of the layout, distinct from rootLayout, which is a child found by
   * ID.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConvenientBanner banner;

  @NonNull
  public final LinearLayout expertLayout;

  @NonNull
  public final TextView expertTipTv;

  @NonNull
  public final TextView expertTv;

  @NonNull
  public final LinearLayout originalLayout;

  @NonNull
  public final TextView originalTipTv;

  @NonNull
  public final TextView originalTv;

  /**
   * Found under R.id.m_root_ll. Despite its name, it is a descendant of rootView, not the root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final LinearLayout ttsLayout;

  /**
   * Found under R.id.m_write_gv; the field keeps the exact GridViewForScrollView type found by the
   * lookup.
   */
  @NonNull
  public final GridViewForScrollView writeGridView;

  @NonNull
  public final LinearLayout writeLayout;

  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull ConvenientBanner banner, @NonNull LinearLayout expertLayout,
      @NonNull TextView expertTipTv, @NonNull TextView expertTv,
      @NonNull LinearLayout originalLayout, @NonNull TextView originalTipTv,
      @NonNull TextView originalTv, @NonNull LinearLayout rootLayout,
      @NonNull TextView tipTv, @NonNull LinearLayout ttsLayout,
      @NonNull GridViewForScrollView writeGridView, @NonNull LinearLayout writeLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.expertLayout = expertLayout;
    this.expertTipTv = expertTipTv;
    this.expertTv = expertTv;
    this.originalLayout = originalLayout;
    this.originalTipTv = originalTipTv;
    this.originalTv = originalTv;
    this.rootLayout = rootLayout;
    this.tipTv = tipTv;
    this.ttsLayout = ttsLayout;
    this.writeGridView = writeGridView;
    this.writeLayout = writeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached, and the root has no
    // parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the inflated root. Attaching is
    // done by hand with addView when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup assigns id before calling findViewById, so at any break id names exactly the
    // view that was missing. If m_tts_ll were absent, the exception would report it, and
    // m_write_gv and m_write_ll would go unchecked.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.m_expert_ll;
      LinearLayout expertLayout = rootView.findViewById(id);
      if (expertLayout == null) {
        break missingId;
      }

      id = R.id.m_expert_tip_tv;
      TextView expertTipTv = rootView.findViewById(id);
      if (expertTipTv == null) {
        break missingId;
      }

      id = R.id.m_expert_tv;
      TextView expertTv = rootView.findViewById(id);
      if (expertTv == null) {
        break missingId;
      }

      id = R.id.m_original_ll;
      LinearLayout originalLayout = rootView.findViewById(id);
      if (originalLayout == null) {
        break missingId;
      }

      id = R.id.m_original_tip_tv;
      TextView originalTipTv = rootView.findViewById(id);
      if (originalTipTv == null) {
        break missingId;
      }

      id = R.id.m_original_tv;
      TextView originalTv = rootView.findViewById(id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.m_tts_ll;
      LinearLayout ttsLayout = rootView.findViewById(id);
      if (ttsLayout == null) {
        break missingId;
      }

      id = R.id.m_write_gv;
      GridViewForScrollView writeGridView = rootView.findViewById(id);
      if (writeGridView == null) {
        break missingId;
      }

      id = R.id.m_write_ll;
      LinearLayout writeLayout = rootView.findViewById(id);
      if (writeLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is some other view type.
      return new FragmentHomeBinding((ScrollView) rootView, banner, expertLayout, expertTipTv,
          expertTv, originalLayout, originalTipTv, originalTv, rootLayout, tipTv, ttsLayout,
          writeGridView, writeLayout);
    }
    // Turns the integer ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
