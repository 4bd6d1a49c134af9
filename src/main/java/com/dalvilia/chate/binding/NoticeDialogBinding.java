/*
 * Binds the dialog_notice layout, a RelativeLayout holding three ImageViews and two TextViews, to
 * typed public fields. inflate creates the layout, optionally attaches it to a parent and passes
 * the result to bind. bind searches that view and its descendants for each id and constructs the
 * binding through the private constructor only after all five are found. If any view is absent,
 * bind throws NullPointerException with the resource name of the first missing id, so a layout
 * edit that drops or renames a view surfaces at bind time.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class NoticeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView noticeImage;

    @NonNull
    public final ImageView speakImage;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView tipText;

    private NoticeDialogBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeImage,
            @NonNull ImageView noticeImage, @NonNull ImageView speakImage,
            @NonNull TextView sureText, @NonNull TextView tipText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.noticeImage = noticeImage;
        this.speakImage = speakImage;
        this.sureText = sureText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the dialog layout's root itself, which bind requires; a true
        // attachToParent depends on parent being non-null.
        View root = inflater.inflate(R.layout.dialog_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from any null check skips the return below and leaves id on the view that was
        // not found, for the error message after the block.
        missingId: {
            id = R.id.m_close_iv;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.m_notice_iv;
            ImageView noticeImage = rootView.findViewById(id);
            if (noticeImage == null) {
                break missingId;
            }

            id = R.id.m_speak_iv;
            ImageView speakImage = rootView.findViewById(id);
            if (speakImage == null) {
                break missingId;
            }

            id = R.id.m_sure_tv;
            TextView sureText = rootView.findViewById(id);
            if (sureText == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a RelativeLayout.
            return new NoticeDialogBinding((RelativeLayout) rootView, closeImage, noticeImage,
                    speakImage, sureText, tipText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
