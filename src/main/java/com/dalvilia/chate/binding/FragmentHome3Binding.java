/*
 * Binds the fragment_home3 layout, a ConstraintLayout root holding seven required views: a
 * RecyclerView, four TextViews, an ImageView and a nested ConstraintLayout. Inflating a new tree
 * and binding an existing one both funnel into bind. bind resolves each view by ID once, in a
 * fixed order, and throws before any binding object exists if one is absent. getRoot is declared
 * to return ConstraintLayout rather than a plain View, so callers need no cast to use
 * layout-specific methods.
 */
package com.dalvilia.chate.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvilia.chate.R;

public final class FragmentHome3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeChatList;

  @NonNull
  public final TextView homeCreateChat;

  @NonNull
  public final TextView homeTalkContent;

  @NonNull
  public final ImageView homeTalkHead;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final ConstraintLayout homeTopChatLayout;

  @NonNull
  public final TextView myConversationText;

  /**
   * Called only from bind after all seven lookups succeed. The arguments follow the field order,
   * so adding a view means updating the fields, this signature and the call in bind together.
   */
  private FragmentHome3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeChatList, @NonNull TextView homeCreateChat,
      @NonNull TextView homeTalkContent, @NonNull ImageView homeTalkHead,
      @NonNull TextView homeTitle, @NonNull ConstraintLayout homeTopChatLayout,
      @NonNull TextView myConversationText) {
    this.rootView = rootView;
    this.homeChatList = homeChatList;
    this.homeCreateChat = homeCreateChat;
    this.homeTalkContent = homeTalkContent;
    this.homeTalkHead = homeTalkHead;
    this.homeTitle = homeTitle;
    this.homeTopChatLayout = homeTopChatLayout;
    this.myConversationText = myConversationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through the explicit addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHome3Binding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a lookup fails and breaks out of the labeled
    // block, id still holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.home_chat_list;
      RecyclerView homeChatList = (RecyclerView) rootView.findViewById(id);
      if (homeChatList == null) {
        break missingId;
      }

      id = R.id.home_create_chat;
      TextView homeCreateChat = (TextView) rootView.findViewById(id);
      if (homeCreateChat == null) {
        break missingId;
      }

      id = R.id.home_talk_content;
      TextView homeTalkContent = (TextView) rootView.findViewById(id);
      if (homeTalkContent == null) {
        break missingId;
      }

      id = R.id.home_talk_head;
      ImageView homeTalkHead = (ImageView) rootView.findViewById(id);
      if (homeTalkHead == null) {
        break missingId;
      }

      id = R.id.home_title;
      TextView homeTitle = (TextView) rootView.findViewById(id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.home_top_chat_layout;
      // This is a second ConstraintLayout inside the root. findViewById searches all descendants
      // of rootView, so it resolves without first locating an intermediate container.
      ConstraintLayout homeTopChatLayout = (ConstraintLayout) rootView.findViewById(id);
      if (homeTopChatLayout == null) {
        break missingId;
      }

      id = R.id.my_conversation_text;
      TextView myConversationText = (TextView) rootView.findViewById(id);
      if (myConversationText == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentHome3Binding((ConstraintLayout) rootView, homeChatList, homeCreateChat,
          homeTalkContent, homeTalkHead, homeTitle, homeTopChatLayout, myConversationText);
    }
    // For example, if home_title is absent, the four earlier lookups have succeeded, id equals
    // R.id.home_title, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
