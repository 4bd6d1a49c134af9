/*
 * Gives typed access to the views of the activity_about layout, so callers need no repeated
 * findViewById calls. Both inflate overloads inflate R.layout.activity_about and hand the result
 * to bind. bind looks up twelve child views by ID in a fixed order and builds the binding through
 * the private constructor. A binding exists only when every view was found; otherwise bind throws
 * a NullPointerException naming the first missing ID.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.baseutils.widget.MultiImageView;
import com.dalvilia.chate.R;

public final class ActivityAboutBinding implements ViewBinding {

  /**
   * The layout root itself, cast in bind rather than found by ID; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView icpTv;

  @NonNull
  public final MultiImageView logo;

  /**
   * Found under R.id.m_company_tv, so field names do not match layout IDs one for one; each
   * field's ID is the value assigned to id just before its lookup in bind.
   */
  @NonNull
  public final TextView companyTv;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final LinearLayout evaLayout;

  @NonNull
  public final LinearLayout logLayout;

  @NonNull
  public final LinearLayout personalLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout publicityLayout;

  @NonNull
  public final LinearLayout userStatementLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView versionNumTv;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull TextView icpTv,
      @NonNull MultiImageView logo, @NonNull TextView companyTv,
      @NonNull LinearLayout contactLayout, @NonNull LinearLayout evaLayout,
      @NonNull LinearLayout logLayout, @NonNull LinearLayout personalLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout publicityLayout,
      @NonNull LinearLayout userStatementLayout, @NonNull LinearLayout versionLayout,
      @NonNull TextView versionNumTv) {
    this.rootView = rootView;
    this.icpTv = icpTv;
    this.logo = logo;
    this.companyTv = companyTv;
    this.contactLayout = contactLayout;
    this.evaLayout = evaLayout;
    this.logLayout = logLayout;
    this.personalLayout = personalLayout;
    this.privacyLayout = privacyLayout;
    this.publicityLayout = publicityLayout;
    this.userStatementLayout = userStatementLayout;
    this.versionLayout = versionLayout;
    this.versionNumTv = versionNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent, which bind
    // needs. The parent is still passed so the root's layout params are built for it, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The first missing view wins. For example, if m_company_tv were absent, id still holds
    // R.id.m_company_tv when the break leaves the block, and the IDs after it are never looked up.
    missingId: {
      id = R.id.icp_tv;
      TextView icpTv = rootView.findViewById(id);
      if (icpTv == null) {
        break missingId;
      }

      id = R.id.logo;
      MultiImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.m_company_tv;
      TextView companyTv = rootView.findViewById(id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.m_contact_ll;
      LinearLayout contactLayout = rootView.findViewById(id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.m_eva_ll;
      LinearLayout evaLayout = rootView.findViewById(id);
      if (evaLayout == null) {
        break missingId;
      }

      id = R.id.m_log_ll;
      LinearLayout logLayout = rootView.findViewById(id);
      if (logLayout == null) {
        break missingId;
      }

      id = R.id.m_personal_ll;
      LinearLayout personalLayout = rootView.findViewById(id);
      if (personalLayout == null) {
        break missingId;
      }

      id = R.id.m_privacy_ll;
      LinearLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.m_publicity_ll;
      LinearLayout publicityLayout = rootView.findViewById(id);
      if (publicityLayout == null) {
        break missingId;
      }

      id = R.id.m_user_statement_ll;
      LinearLayout userStatementLayout = rootView.findViewById(id);
      if (userStatementLayout == null) {
        break missingId;
      }

      id = R.id.m_version_ll;
      LinearLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.m_version_num_tv;
      TextView versionNumTv = rootView.findViewById(id);
      if (versionNumTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout, even when every child
      // was found.
      return new ActivityAboutBinding((FrameLayout) rootView, icpTv, logo, companyTv, contactLayout,
          evaLayout, logLayout, personalLayout, privacyLayout, publicityLayout, userStatementLayout,
          versionLayout, versionNumTv);
    }
    // getResourceName yields the package:type/entry form, so the message names the view instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
