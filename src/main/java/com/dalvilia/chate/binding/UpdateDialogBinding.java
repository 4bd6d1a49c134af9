/*
 * Binds the dialog_update layout to typed public fields: a LinearLayout root with an ImageView, a
 * nested LinearLayout and three TextViews. inflate inflates the layout detached, attaches it only
 * when asked and hands the root to bind. bind resolves each id and builds the binding through the
 * private constructor. A view missing from the tree stops binding with a NullPointerException
 * naming that id's resource.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView updateText;

    private UpdateDialogBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView cancelImage,
            @NonNull LinearLayout contentLayout, @NonNull TextView descText,
            @NonNull TextView titleText, @NonNull TextView updateText) {
        this.rootLayout = rootLayout;
        this.cancelImage = cancelImage;
        this.contentLayout = contentLayout;
        this.descText = descText;
        this.titleText = titleText;
        this.updateText = updateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the layout's root, not the parent, comes back for bind;
        // a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Reaching the statements after this block means a lookup returned null, and id then holds
        // the id of that lookup.
        missingId: {
            // Unlike the other bindings' m_-prefixed ids, these short ids such as content and
            // title must resolve inside dialog_update; findViewById searches the root and all its
            // descendants and returns the first match.
            id = R.id.cancel;
            ImageView cancelImage = rootView.findViewById(id);
            if (cancelImage == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView descText = rootView.findViewById(id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.update;
            TextView updateText = rootView.findViewById(id);
            if (updateText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new UpdateDialogBinding((LinearLayout) rootView, cancelImage, contentLayout,
                    descText, titleText, updateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
