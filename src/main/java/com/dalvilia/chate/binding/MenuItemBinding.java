/*
 * Binds the adapter_fmod layout to typed fields for three child views, a CircleImageView, a
 * TextView and an ImageView, under a RelativeLayout root. inflate builds the layout and delegates
 * to bind, and bind can also be used on a view that was inflated elsewhere. bind either returns a
 * fully populated binding or throws NullPointerException naming the first id it could not find.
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

import com.dalvilia.baseutils.widget.CircleImageView;
import com.dalvilia.chate.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final CircleImageView menuImage;

    @NonNull
    public final TextView menuName;

    @NonNull
    public final ImageView selectImage;

    private MenuItemBinding(@NonNull RelativeLayout rootLayout, @NonNull CircleImageView menuImage,
            @NonNull TextView menuName, @NonNull ImageView selectImage) {
        this.rootLayout = rootLayout;
        this.menuImage = menuImage;
        this.menuName = menuName;
        this.selectImage = selectImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so the returned view is its own root; it is added to
        // parent only on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_fmod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.menu_img;
            // findViewById takes its type from this variable, so a view of another class under
            // menu_img fails here with ClassCastException rather than being reported as missing.
            CircleImageView menuImage = rootView.findViewById(id);
            if (menuImage == null) {
                break missingId;
            }

            id = R.id.menu_name;
            TextView menuName = rootView.findViewById(id);
            if (menuName == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImage = rootView.findViewById(id);
            if (selectImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws.
            return new MenuItemBinding((RelativeLayout) rootView, menuImage, menuName, selectImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
