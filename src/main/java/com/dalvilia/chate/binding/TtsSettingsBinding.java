/*
 * Holds typed references to the views of the activity_tts_settings layout, so screen code reads
 * fields instead of searching the view tree each time. Callers get an instance from one of the
 * inflate methods, which inflate the layout, attach it to a parent if asked, and then call bind.
 * Callers with an already inflated view can call bind directly. bind looks up each required id in
 * a fixed order and calls the private constructor only when every lookup succeeds. After
 * construction the object never changes, because every field is final and assigned exactly once.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;
import com.dalvilia.chate.widget.VolumeView;

public final class TtsSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bgmDur;

  @NonNull
  public final TextView bgmDurDur;

  @NonNull
  public final LinearLayout bgmDurMinusPlus;

  @NonNull
  public final ImageView bgmDurTimeMinus;

  @NonNull
  public final ImageView bgmDurTimePlus;

  @NonNull
  public final TextView bgmDurTitle;

  @NonNull
  public final CheckBox bgmPlayEndBtn;

  @NonNull
  public final TextView bgmSetTitle;

  @NonNull
  public final CheckBox bgmVolCheck;

  @NonNull
  public final TextView bgmVolSetTitle;

  @NonNull
  public final TextView bgmusicVolumeTitle;

  @NonNull
  public final TextView bttsVolumeTitle;

  @NonNull
  public final SeekBar durBar;

  /**
   * Typed as plain View, so callers must cast before using any subtype-specific method on this
   * separator element.
   */
  @NonNull
  public final View mBgMusicLine;

  @NonNull
  public final LinearLayout mBgMusicLl;

  @NonNull
  public final TextView mCloseMusicTv;

  @NonNull
  public final CheckBox mLoopCb;

  @NonNull
  public final RelativeLayout mLoopInvlRl;

  @NonNull
  public final LinearLayout mLoopLl;

  @NonNull
  public final RelativeLayout mLoopNumRl;

  @NonNull
  public final RelativeLayout mLoopRl;

  @NonNull
  public final TextView mLoopTv;

  @NonNull
  public final View mMusicLine;

  /**
   * VolumeView is a widget from this app's own widget package; the binding only stores the
   * reference and does not configure it.
   */
  @NonNull
  public final VolumeView mMusicView;

  @NonNull
  public final LinearLayout mSecondMusicLl;

  /**
   * Despite its name, this field is a VolumeView, not a TextView, matching the type bind looks up
   * for m_text_view.
   */
  @NonNull
  public final VolumeView mTextView;

  @NonNull
  public final RelativeLayout mVoiceRl;

  @NonNull
  public final TextView playBtn;

  @NonNull
  public final TextView playDur;

  @NonNull
  public final ImageView playPbBtn;

  @NonNull
  public final TextView textIntvlDur;

  @NonNull
  public final ImageView textIntvlTimeMinus;

  @NonNull
  public final ImageView textIntvlTimePlus;

  @NonNull
  public final ImageView textLoopTimeMinus;

  @NonNull
  public final ImageView textLoopTimePlus;

  @NonNull
  public final TextView textLoopTimes;

  @NonNull
  public final TextView textOffsetDur;

  @NonNull
  public final LinearLayout textOffsetMinusPlus;

  @NonNull
  public final ImageView textOffsetTimeMinus;

  @NonNull
  public final ImageView textOffsetTimePlus;

  @NonNull
  public final TextView textOffsetTitle;

  @NonNull
  public final TextView totalDur;

  @NonNull
  public final TextView ttsVolumeHint;

  @NonNull
  public final TextView ttssettingsBgmusicRemind;

  @NonNull
  public final TextView ttssettingsBgmusicTitle;

  @NonNull
  public final LinearLayout ttssettingsMusicchooseLayout;

  /**
   * Parameter order must match the argument order in bind's return statement. Many neighbouring
   * parameters share a type, such as TextView or ImageView, so swapping two of them still compiles
   * but wires a field to the wrong view.
   */
  private TtsSettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgmDur,
      @NonNull TextView bgmDurDur, @NonNull LinearLayout bgmDurMinusPlus,
      @NonNull ImageView bgmDurTimeMinus, @NonNull ImageView bgmDurTimePlus,
      @NonNull TextView bgmDurTitle, @NonNull CheckBox bgmPlayEndBtn,
      @NonNull TextView bgmSetTitle, @NonNull CheckBox bgmVolCheck,
      @NonNull TextView bgmVolSetTitle, @NonNull TextView bgmusicVolumeTitle,
      @NonNull TextView bttsVolumeTitle, @NonNull SeekBar durBar, @NonNull View mBgMusicLine,
      @NonNull LinearLayout mBgMusicLl, @NonNull TextView mCloseMusicTv, @NonNull CheckBox mLoopCb,
      @NonNull RelativeLayout mLoopInvlRl, @NonNull LinearLayout mLoopLl,
      @NonNull RelativeLayout mLoopNumRl, @NonNull RelativeLayout mLoopRl, @NonNull TextView mLoopTv,
      @NonNull View mMusicLine, @NonNull VolumeView mMusicView,
      @NonNull LinearLayout mSecondMusicLl, @NonNull VolumeView mTextView,
      @NonNull RelativeLayout mVoiceRl, @NonNull TextView playBtn, @NonNull TextView playDur,
      @NonNull ImageView playPbBtn, @NonNull TextView textIntvlDur,
      @NonNull ImageView textIntvlTimeMinus, @NonNull ImageView textIntvlTimePlus,
      @NonNull ImageView textLoopTimeMinus, @NonNull ImageView textLoopTimePlus,
      @NonNull TextView textLoopTimes, @NonNull TextView textOffsetDur,
      @NonNull LinearLayout textOffsetMinusPlus, @NonNull ImageView textOffsetTimeMinus,
      @NonNull ImageView textOffsetTimePlus, @NonNull TextView textOffsetTitle,
      @NonNull TextView totalDur, @NonNull TextView ttsVolumeHint,
      @NonNull TextView ttssettingsBgmusicRemind, @NonNull TextView ttssettingsBgmusicTitle,
      @NonNull LinearLayout ttssettingsMusicchooseLayout) {
    // The first parameter is the root passed to bind; it is stored under a different name than the
    // parameter.
    this.rootLayout = rootView;
    this.bgmDur = bgmDur;
    this.bgmDurDur = bgmDurDur;
    this.bgmDurMinusPlus = bgmDurMinusPlus;
    this.bgmDurTimeMinus = bgmDurTimeMinus;
    this.bgmDurTimePlus = bgmDurTimePlus;
    this.bgmDurTitle = bgmDurTitle;
    this.bgmPlayEndBtn = bgmPlayEndBtn;
    this.bgmSetTitle = bgmSetTitle;
    this.bgmVolCheck = bgmVolCheck;
    this.bgmVolSetTitle = bgmVolSetTitle;
    this.bgmusicVolumeTitle = bgmusicVolumeTitle;
    this.bttsVolumeTitle = bttsVolumeTitle;
    this.durBar = durBar;
    this.mBgMusicLine = mBgMusicLine;
    this.mBgMusicLl = mBgMusicLl;
    this.mCloseMusicTv = mCloseMusicTv;
    this.mLoopCb = mLoopCb;
    this.mLoopInvlRl = mLoopInvlRl;
    this.mLoopLl = mLoopLl;
    this.mLoopNumRl = mLoopNumRl;
    this.mLoopRl = mLoopRl;
    this.mLoopTv = mLoopTv;
    this.mMusicLine = mMusicLine;
    this.mMusicView = mMusicView;
    this.mSecondMusicLl = mSecondMusicLl;
    this.mTextView = mTextView;
    this.mVoiceRl = mVoiceRl;
    this.playBtn = playBtn;
    this.playDur = playDur;
    this.playPbBtn = playPbBtn;
    this.textIntvlDur = textIntvlDur;
    this.textIntvlTimeMinus = textIntvlTimeMinus;
    this.textIntvlTimePlus = textIntvlTimePlus;
    this.textLoopTimeMinus = textLoopTimeMinus;
    this.textLoopTimePlus = textLoopTimePlus;
    this.textLoopTimes = textLoopTimes;
    this.textOffsetDur = textOffsetDur;
    this.textOffsetMinusPlus = textOffsetMinusPlus;
    this.textOffsetTimeMinus = textOffsetTimeMinus;
    this.textOffsetTimePlus = textOffsetTimePlus;
    this.textOffsetTitle = textOffsetTitle;
    this.totalDur = totalDur;
    this.ttsVolumeHint = ttsVolumeHint;
    this.ttssettingsBgmusicRemind = ttssettingsBgmusicRemind;
    this.ttssettingsBgmusicTitle = ttssettingsBgmusicTitle;
    this.ttssettingsMusicchooseLayout = ttssettingsMusicchooseLayout;
  }

  /**
   * Returns the same root that was passed to bind, as the ViewBinding contract requires, so it can
   * be handed to setContentView or added to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passing a null parent means the layout_ attributes on the XML root are not turned into
   * LayoutParams. The result suits setContentView, which supplies its own parent.
   */
  @NonNull
  public static TtsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   * A non-null parent with attachToParent false still lets the inflater build LayoutParams for the
   * root from that parent's type.
   */
  @NonNull
  public static TtsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search from, and cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_tts_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view whether
      // or not it is added to the parent.
      parent.addView(root);
    }
    // Binding after addView changes nothing about the lookups, because every search starts from
    // root, not from the parent.
    return bind(root);
  }

  /**
   * rootView must already hold a view tree built from this layout, with a RelativeLayout at the
   * top; otherwise the cast in the return statement throws ClassCastException. findViewById also
   * checks rootView itself, not only its descendants.
   */
  @NonNull
  public static TtsSettingsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one that is missing is reported by its resource name.
    int id;
    // The labeled block serves as a jump target: any break skips the return inside it and lands on
    // the error path below. A successful pass never reaches the code after the block. For example,
    // if bgm_dur is found but bgm_dur_dur is not, the break at the second check leaves id equal to
    // R.id.bgm_dur_dur, and that is the name reported.
    missingId: {
      id = R.id.bgm_dur;
      // findViewById is generic, so the result is cast to the declared local type. A view that
      // exists under this id but has a different class throws ClassCastException here, not the
      // missing-view error.
      RelativeLayout bgmDur = rootView.findViewById(id);
      if (bgmDur == null) {
        break missingId;
      }

      id = R.id.bgm_dur_dur;
      TextView bgmDurDur = rootView.findViewById(id);
      if (bgmDurDur == null) {
        break missingId;
      }

      id = R.id.bgm_dur_minus_plus;
      LinearLayout bgmDurMinusPlus = rootView.findViewById(id);
      if (bgmDurMinusPlus == null) {
        break missingId;
      }

      id = R.id.bgm_dur_time_minus;
      ImageView bgmDurTimeMinus = rootView.findViewById(id);
      if (bgmDurTimeMinus == null) {
        break missingId;
      }

      id = R.id.bgm_dur_time_plus;
      ImageView bgmDurTimePlus = rootView.findViewById(id);
      if (bgmDurTimePlus == null) {
        break missingId;
      }

      id = R.id.bgm_dur_title;
      TextView bgmDurTitle = rootView.findViewById(id);
      if (bgmDurTitle == null) {
        break missingId;
      }

      id = R.id.bgm_play_end_btn;
      CheckBox bgmPlayEndBtn = rootView.findViewById(id);
      if (bgmPlayEndBtn == null) {
        break missingId;
      }

      id = R.id.bgm_set_title;
      TextView bgmSetTitle = rootView.findViewById(id);
      if (bgmSetTitle == null) {
        break missingId;
      }

      id = R.id.bgm_vol_check;
      CheckBox bgmVolCheck = rootView.findViewById(id);
      if (bgmVolCheck == null) {
        break missingId;
      }

      // The resource name has a double underscore while the field name does not. Renaming the id
      // in the layout requires changing this reference as well.
      id = R.id.bgm_vol__set_title;
      TextView bgmVolSetTitle = rootView.findViewById(id);
      if (bgmVolSetTitle == null) {
        break missingId;
      }

      id = R.id.bgmusic_volume_title;
      TextView bgmusicVolumeTitle = rootView.findViewById(id);
      if (bgmusicVolumeTitle == null) {
        break missingId;
      }

      id = R.id.btts_volume_title;
      TextView bttsVolumeTitle = rootView.findViewById(id);
      if (bttsVolumeTitle == null) {
        break missingId;
      }

      id = R.id.dur_bar;
      // durBar is the only SeekBar looked up; its range and listener are left to the code that
      // uses the binding.
      SeekBar durBar = rootView.findViewById(id);
      if (durBar == null) {
        break missingId;
      }

      id = R.id.m_bg_music_line;
      View mBgMusicLine = rootView.findViewById(id);
      if (mBgMusicLine == null) {
        break missingId;
      }

      id = R.id.m_bg_music_ll;
      LinearLayout mBgMusicLl = rootView.findViewById(id);
      if (mBgMusicLl == null) {
        break missingId;
      }

      id = R.id.m_close_music_tv;
      TextView mCloseMusicTv = rootView.findViewById(id);
      if (mCloseMusicTv == null) {
        break missingId;
      }

      id = R.id.m_loop_cb;
      CheckBox mLoopCb = rootView.findViewById(id);
      if (mLoopCb == null) {
        break missingId;
      }

      id = R.id.m_loop_invl_rl;
      RelativeLayout mLoopInvlRl = rootView.findViewById(id);
      if (mLoopInvlRl == null) {
        break missingId;
      }

      id = R.id.m_loop_ll;
      LinearLayout mLoopLl = rootView.findViewById(id);
      if (mLoopLl == null) {
        break missingId;
      }

      id = R.id.m_loop_num_rl;
      RelativeLayout mLoopNumRl = rootView.findViewById(id);
      if (mLoopNumRl == null) {
        break missingId;
      }

      id = R.id.m_loop_rl;
      RelativeLayout mLoopRl = rootView.findViewById(id);
      if (mLoopRl == null) {
        break missingId;
      }

      id = R.id.m_loop_tv;
      TextView mLoopTv = rootView.findViewById(id);
      if (mLoopTv == null) {
        break missingId;
      }

      id = R.id.m_music_line;
      View mMusicLine = rootView.findViewById(id);
      if (mMusicLine == null) {
        break missingId;
      }

      // As with every lookup, the view under m_music_view must be a VolumeView or this assignment
      // fails with a cast error.
      id = R.id.m_music_view;
      VolumeView mMusicView = rootView.findViewById(id);
      if (mMusicView == null) {
        break missingId;
      }

      id = R.id.m_second_music_ll;
      LinearLayout mSecondMusicLl = rootView.findViewById(id);
      if (mSecondMusicLl == null) {
        break missingId;
      }

      id = R.id.m_text_view;
      VolumeView mTextView = rootView.findViewById(id);
      if (mTextView == null) {
        break missingId;
      }

      id = R.id.m_voice_rl;
      RelativeLayout mVoiceRl = rootView.findViewById(id);
      if (mVoiceRl == null) {
        break missingId;
      }

      id = R.id.play_btn;
      TextView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.play_dur;
      TextView playDur = rootView.findViewById(id);
      if (playDur == null) {
        break missingId;
      }

      id = R.id.play_pb_btn;
      ImageView playPbBtn = rootView.findViewById(id);
      if (playPbBtn == null) {
        break missingId;
      }

      id = R.id.text_intvl_dur;
      TextView textIntvlDur = rootView.findViewById(id);
      if (textIntvlDur == null) {
        break missingId;
      }

      id = R.id.text_intvl_time_minus;
      ImageView textIntvlTimeMinus = rootView.findViewById(id);
      if (textIntvlTimeMinus == null) {
        break missingId;
      }

      id = R.id.text_intvl_time_plus;
      ImageView textIntvlTimePlus = rootView.findViewById(id);
      if (textIntvlTimePlus == null) {
        break missingId;
      }

      id = R.id.text_loop_time_minus;
      ImageView textLoopTimeMinus = rootView.findViewById(id);
      if (textLoopTimeMinus == null) {
        break missingId;
      }

      id = R.id.text_loop_time_plus;
      ImageView textLoopTimePlus = rootView.findViewById(id);
      if (textLoopTimePlus == null) {
        break missingId;
      }

      // This id mixes camel case with an underscore, unlike its neighbours, and must be spelled
      // exactly so for the generated R constant to resolve.
      id = R.id.textLoop_times;
      TextView textLoopTimes = rootView.findViewById(id);
      if (textLoopTimes == null) {
        break missingId;
      }

      id = R.id.text_offset_dur;
      TextView textOffsetDur = rootView.findViewById(id);
      if (textOffsetDur == null) {
        break missingId;
      }

      id = R.id.text_offset_minus_plus;
      LinearLayout textOffsetMinusPlus = rootView.findViewById(id);
      if (textOffsetMinusPlus == null) {
        break missingId;
      }

      id = R.id.text_offset_time_minus;
      ImageView textOffsetTimeMinus = rootView.findViewById(id);
      if (textOffsetTimeMinus == null) {
        break missingId;
      }

      id = R.id.text_offset_time_plus;
      ImageView textOffsetTimePlus = rootView.findViewById(id);
      if (textOffsetTimePlus == null) {
        break missingId;
      }

      id = R.id.text_offset_title;
      TextView textOffsetTitle = rootView.findViewById(id);
      if (textOffsetTitle == null) {
        break missingId;
      }

      id = R.id.total_dur;
      TextView totalDur = rootView.findViewById(id);
      if (totalDur == null) {
        break missingId;
      }

      id = R.id.tts_volume_hint;
      TextView ttsVolumeHint = rootView.findViewById(id);
      if (ttsVolumeHint == null) {
        break missingId;
      }

      id = R.id.ttssettings_bgmusic_remind;
      TextView ttssettingsBgmusicRemind = rootView.findViewById(id);
      if (ttssettingsBgmusicRemind == null) {
        break missingId;
      }

      id = R.id.ttssettings_bgmusic_title;
      TextView ttssettingsBgmusicTitle = rootView.findViewById(id);
      if (ttssettingsBgmusicTitle == null) {
        break missingId;
      }

      // Last lookup in the chain. Adding a new required view means adding a check before the
      // return and a matching constructor parameter and field.
      id = R.id.ttssettings_musicchoose_layout;
      LinearLayout ttssettingsMusicchooseLayout = rootView.findViewById(id);
      if (ttssettingsMusicchooseLayout == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order here is the contract with the
      // constructor's parameter list, and the cast enforces the RelativeLayout root.
      return new TtsSettingsBinding((RelativeLayout) rootView, bgmDur, bgmDurDur, bgmDurMinusPlus,
          bgmDurTimeMinus, bgmDurTimePlus, bgmDurTitle, bgmPlayEndBtn, bgmSetTitle, bgmVolCheck,
          bgmVolSetTitle, bgmusicVolumeTitle, bttsVolumeTitle, durBar, mBgMusicLine, mBgMusicLl,
          mCloseMusicTv, mLoopCb, mLoopInvlRl, mLoopLl, mLoopNumRl, mLoopRl, mLoopTv, mMusicLine,
          mMusicView, mSecondMusicLl, mTextView, mVoiceRl, playBtn, playDur, playPbBtn,
          textIntvlDur, textIntvlTimeMinus, textIntvlTimePlus, textLoopTimeMinus, textLoopTimePlus,
          textLoopTimes, textOffsetDur, textOffsetMinusPlus, textOffsetTimeMinus, textOffsetTimePlus,
          textOffsetTitle, totalDur, ttsVolumeHint, ttssettingsBgmusicRemind,
          ttssettingsBgmusicTitle, ttssettingsMusicchooseLayout);
    }
    // id still holds the value set just before the failing check, so the name points at the first
    // missing view. getResourceName returns the full package:type/entry form and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, since the lookup stops there; later missing views
    // show up one at a time as each is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
