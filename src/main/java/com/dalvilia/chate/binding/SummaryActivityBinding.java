/*
 * Binds the activity_summary layout to eight typed view fields under a LinearLayout root,
 * including two nested LinearLayouts and a ChineseNumberEditText input. inflate produces the view
 * tree and passes its root to bind, and bind can also take an existing view. bind looks each id up
 * in turn and builds the binding through the private constructor only when all eight exist, so no
 * field is ever null. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.ChineseNumberEditText;

public final class SummaryActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView copySummaryText;

    @NonNull
    public final TextView copyText;

    @NonNull
    public final LinearLayout deleteLayout;

    /**
     * Declared with the app's own ChineseNumberEditText class, so the view at m_input_et must be
     * that class or a subclass; a plain EditText there makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final ChineseNumberEditText inputEdit;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView summaryTxtText;

    private SummaryActivityBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView copySummaryText, @NonNull TextView copyText,
            @NonNull LinearLayout deleteLayout, @NonNull ChineseNumberEditText inputEdit,
            @NonNull TextView sizeText, @NonNull LinearLayout summaryLayout,
            @NonNull TextView summaryText, @NonNull TextView summaryTxtText) {
        this.rootLayout = rootLayout;
        this.copySummaryText = copySummaryText;
        this.copyText = copyText;
        this.deleteLayout = deleteLayout;
        this.inputEdit = inputEdit;
        this.sizeText = sizeText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.summaryTxtText = summaryTxtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's root for bind, while a given parent still
        // provides layout params; attaching afterwards needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each null check breaks to the throw after this block. Because lookups stop at the first
        // miss, a layout missing several views reports only the earliest one in this order.
        missingId: {
            id = R.id.m_copy_summary_tv;
            TextView copySummaryText = rootView.findViewById(id);
            if (copySummaryText == null) {
                break missingId;
            }

            id = R.id.m_copy_tv;
            TextView copyText = rootView.findViewById(id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.m_delete_ll;
            LinearLayout deleteLayout = rootView.findViewById(id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.m_input_et;
            ChineseNumberEditText inputEdit = rootView.findViewById(id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.m_size_tv;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.m_summary_ll;
            LinearLayout summaryLayout = rootView.findViewById(id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.m_summary_tv;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.m_summary_txt_tv;
            TextView summaryTxtText = rootView.findViewById(id);
            if (summaryTxtText == null) {
                break missingId;
            }

            // Casts the received root to LinearLayout, throwing ClassCastException if the layout's
            // top view is another type.
            return new SummaryActivityBinding((LinearLayout) rootView, copySummaryText, copyText,
                    deleteLayout, inputEdit, sizeText, summaryLayout, summaryText, summaryTxtText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
