/*
 * Binds the activity_tts layout's twenty-one named children, plus its root, to typed fields.
 * inflate builds the tree from the layout and hands the root to bind. bind checks the child ids
 * one after another, stops at the first absent one, and throws with its resource name. The root
 * itself is not looked up. It is cast to LinearLayout and stored twice: as the private rootView
 * returned by getRoot and as the public rootLayout.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.baseutils.widget.CircleImageView;
import com.dalvilia.baseutils.widget.GradientView;
import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.DelayTimeView;

public final class ActivityTtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView anchorName;

  @NonNull
  public final EditText content;

  @NonNull
  public final RelativeLayout delayLayout;

  @NonNull
  public final LinearLayout delayPanel;

  @NonNull
  public final TextView composeText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final LinearLayout exampleLayout;

  @NonNull
  public final TextView exampleText;

  @NonNull
  public final TextView insertText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final GradientView tagView;

  @NonNull
  public final DelayTimeView pauseView;

  @NonNull
  public final TextView playText;

  /**
   * Not a child found by id: bind fills this with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView textSizeText;

  @NonNull
  public final CircleImageView ttsAnchorIcon;

  @NonNull
  public final LinearLayout ttsMusicLayout;

  @NonNull
  public final TextView ttsMusicName;

  @NonNull
  public final LinearLayout ttsPanel;

  @NonNull
  public final TextView ttsPlayText;

  @NonNull
  public final LinearLayout ttsSpeedLayout;

  /**
   * bind is the only caller of this private constructor, and it passes only views that were found,
   * so every argument arrives non-null.
   */
  private ActivityTtsBinding(@NonNull LinearLayout rootView, @NonNull TextView anchorName,
      @NonNull EditText content, @NonNull RelativeLayout delayLayout,
      @NonNull LinearLayout delayPanel, @NonNull TextView composeText,
      @NonNull TextView deleteText, @NonNull LinearLayout exampleLayout,
      @NonNull TextView exampleText, @NonNull TextView insertText,
      @NonNull TextView progressText, @NonNull GradientView tagView,
      @NonNull DelayTimeView pauseView, @NonNull TextView playText,
      @NonNull LinearLayout rootLayout, @NonNull TextView speedText,
      @NonNull TextView textSizeText, @NonNull CircleImageView ttsAnchorIcon,
      @NonNull LinearLayout ttsMusicLayout, @NonNull TextView ttsMusicName,
      @NonNull LinearLayout ttsPanel, @NonNull TextView ttsPlayText,
      @NonNull LinearLayout ttsSpeedLayout) {
    this.rootView = rootView;
    this.anchorName = anchorName;
    this.content = content;
    this.delayLayout = delayLayout;
    this.delayPanel = delayPanel;
    this.composeText = composeText;
    this.deleteText = deleteText;
    this.exampleLayout = exampleLayout;
    this.exampleText = exampleText;
    this.insertText = insertText;
    this.progressText = progressText;
    this.tagView = tagView;
    this.pauseView = pauseView;
    this.playText = playText;
    this.rootLayout = rootLayout;
    this.speedText = speedText;
    this.textSizeText = textSizeText;
    this.ttsAnchorIcon = ttsAnchorIcon;
    this.ttsMusicLayout = ttsMusicLayout;
    this.ttsMusicName = ttsMusicName;
    this.ttsPanel = ttsPanel;
    this.ttsPlayText = ttsPlayText;
    this.ttsSpeedLayout = ttsSpeedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTtsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the inflated root, not the parent, is
    // what bind receives. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_tts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTtsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that was not
    // found. The first miss in this order is the only one reported.
    missingId: {
      id = R.id.anchor_name;
      TextView anchorName = rootView.findViewById(id);
      if (anchorName == null) {
        break missingId;
      }

      id = R.id.content;
      // The lookup only proves that a view with this id exists. If its class is not EditText, the
      // assignment throws ClassCastException instead of the missing-view message.
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delay_layout;
      RelativeLayout delayLayout = rootView.findViewById(id);
      if (delayLayout == null) {
        break missingId;
      }

      id = R.id.delay_panel;
      LinearLayout delayPanel = rootView.findViewById(id);
      if (delayPanel == null) {
        break missingId;
      }

      id = R.id.m_compose_tv;
      TextView composeText = rootView.findViewById(id);
      if (composeText == null) {
        break missingId;
      }

      id = R.id.m_delete_tv;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.m_example_ll;
      LinearLayout exampleLayout = rootView.findViewById(id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.m_example_tv;
      TextView exampleText = rootView.findViewById(id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.m_insert_tv;
      TextView insertText = rootView.findViewById(id);
      if (insertText == null) {
        break missingId;
      }

      id = R.id.m_progress_tv;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.m_tag_tv;
      GradientView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.pause;
      DelayTimeView pauseView = rootView.findViewById(id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playText = rootView.findViewById(id);
      if (playText == null) {
        break missingId;
      }

      // The cast runs before the remaining eight lookups, so a root that is not a LinearLayout
      // throws ClassCastException here even if later ids are also missing. id keeps R.id.play_btn
      // meanwhile, but nothing at this step can break out.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.speed_tv;
      TextView speedText = rootView.findViewById(id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSizeText = rootView.findViewById(id);
      if (textSizeText == null) {
        break missingId;
      }

      id = R.id.tts_anchor_icon;
      CircleImageView ttsAnchorIcon = rootView.findViewById(id);
      if (ttsAnchorIcon == null) {
        break missingId;
      }

      id = R.id.tts_music;
      LinearLayout ttsMusicLayout = rootView.findViewById(id);
      if (ttsMusicLayout == null) {
        break missingId;
      }

      id = R.id.tts_music_name;
      TextView ttsMusicName = rootView.findViewById(id);
      if (ttsMusicName == null) {
        break missingId;
      }

      id = R.id.tts_panel;
      LinearLayout ttsPanel = rootView.findViewById(id);
      if (ttsPanel == null) {
        break missingId;
      }

      id = R.id.tts_play_btn;
      TextView ttsPlayText = rootView.findViewById(id);
      if (ttsPlayText == null) {
        break missingId;
      }

      id = R.id.tts_speed;
      LinearLayout ttsSpeedLayout = rootView.findViewById(id);
      if (ttsSpeedLayout == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so both root parameters receive the same
      // LinearLayout as rootLayout.
      return new ActivityTtsBinding((LinearLayout) rootView, anchorName, content, delayLayout,
          delayPanel, composeText, deleteText, exampleLayout, exampleText, insertText, progressText,
          tagView, pauseView, playText, rootLayout, speedText, textSizeText, ttsAnchorIcon,
          ttsMusicLayout, ttsMusicName, ttsPanel, ttsPlayText, ttsSpeedLayout);
    }
    // Reached only by a break. id holds the last id assigned before it, which is the missing one,
    // and getResourceName gives it in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
