/*
 * Binds the activity_audio_merge layout to typed view fields. inflate creates the layout and hands
 * its root to bind, or a caller passes an already inflated view to bind directly. bind looks up
 * six child views by id in a fixed order and builds the binding through the private constructor
 * only when all are found, so every field is non-null. A missing view ends binding with a
 * NullPointerException that names its resource.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class AudioMergeBinding implements ViewBinding {
    /**
     * Top view of the layout and the search root used in bind, where it is cast to LinearLayout;
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView addAudioText;

    @NonNull
    public final TextView addDelayText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView exportText;

    @NonNull
    public final ListView mergeList;

    @NonNull
    public final TextView playText;

    private AudioMergeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addAudioText,
            @NonNull TextView addDelayText, @NonNull TextView emptyText,
            @NonNull TextView exportText, @NonNull ListView mergeList,
            @NonNull TextView playText) {
        this.rootLayout = rootLayout;
        this.addAudioText = addAudioText;
        this.addDelayText = addDelayText;
        this.emptyText = emptyText;
        this.exportText = exportText;
        this.mergeList = mergeList;
        this.playText = playText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioMergeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root instead of the
        // parent, and that root is the view bind must search; a non-null parent still supplies
        // layout params. Passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioMergeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks to the statements after this block with id still set to that
        // view, so the return is skipped and only the first missing view in this order is
        // reported.
        missingId: {
            id = R.id.m_add_audio_tv;
            TextView addAudioText = rootView.findViewById(id);
            if (addAudioText == null) {
                break missingId;
            }

            id = R.id.m_add_delay_tv;
            TextView addDelayText = rootView.findViewById(id);
            if (addDelayText == null) {
                break missingId;
            }

            id = R.id.m_empty_tv;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.m_export_tv;
            TextView exportText = rootView.findViewById(id);
            if (exportText == null) {
                break missingId;
            }

            id = R.id.m_merge_lv;
            ListView mergeList = rootView.findViewById(id);
            if (mergeList == null) {
                break missingId;
            }

            id = R.id.m_play_tv;
            TextView playText = rootView.findViewById(id);
            if (playText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AudioMergeBinding((LinearLayout) rootView, addAudioText, addDelayText,
                    emptyText, exportText, mergeList, playText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
