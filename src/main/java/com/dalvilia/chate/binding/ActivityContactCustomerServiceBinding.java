package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

/**
 * View binding of activity_contact_customer_service: the title bar, the QR code (setLevel) in
 * its container, save (position), share (introduce) and online service (setIntroduce).
 */
public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding name;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final ImageView setLevel;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView introduce;

  @NonNull
  public final TextView setIntroduce;

  private ActivityContactCustomerServiceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.name = new TitleBarBinding(rootView.findViewById(R.id.title_bar));
    this.qrContainer = rootView.findViewById(R.id.qr_container);
    this.setLevel = rootView.findViewById(R.id.qr_iv);
    this.position = rootView.findViewById(R.id.save_tv);
    this.introduce = rootView.findViewById(R.id.share_tv);
    this.setIntroduce = rootView.findViewById(R.id.service_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityContactCustomerServiceBinding((LinearLayout) inflater.inflate(R.layout.activity_contact_customer_service, null, false));
  }

  /**
   * The included title bar: barView is the bar, titleView its right-hand text.
   */
  public static final class TitleBarBinding {
    @NonNull
    public final View barView;

    @NonNull
    public final TextView titleView;

    TitleBarBinding(@NonNull View barView) {
      this.barView = barView;
      this.titleView = barView.findViewById(R.id.m_right_tv);
    }
  }
}
