/*
 * Holds typed references to the views of the team_feed_item_chat layout, whose root is a
 * SwipeMenuLayout. inflate builds the view tree through LayoutInflateProxy and hands it to bind.
 * bind looks up each required child by ID and passes them all to the private constructor. bind can
 * also be called directly on a view tree that already exists. A binding keeps only these final
 * references, and getRoot returns the same root on every call.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.LKUIBadgeView;
import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.ss.android.lark.team.R;
import com.ss.android.lark.team.widget.SwipeMenuLayout;
import inflation.LayoutInflateProxy;

public final class FeedChatItemBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout because bind casts the root to that type, so a root of any other type
   * fails there with a ClassCastException.
   */
  private final SwipeMenuLayout rootView;

  public final LKUIRoundedImageView2 atAvatar;

  public final LKUIRoundedImageView2 chatAvatar;

  public final LKUIBadgeView chatBadge;

  public final ConstraintLayout chatInfoContainer;

  public final TextView chatName;

  public final LinearLayout hideChatContainer;

  public final AppCompatImageView pinToTopIcon;

  public final TextView pinToTopText;

  public final LinearLayout showChatContainer;

  public final ConstraintLayout slideActionContainer;

  private FeedChatItemBinding(SwipeMenuLayout rootView,
      LKUIRoundedImageView2 atAvatar, LKUIRoundedImageView2 chatAvatar,
      LKUIBadgeView chatBadge, ConstraintLayout chatInfoContainer,
      TextView chatName, LinearLayout hideChatContainer,
      AppCompatImageView pinToTopIcon, TextView pinToTopText,
      LinearLayout showChatContainer, ConstraintLayout slideActionContainer) {
    this.rootView = rootView;
    this.atAvatar = atAvatar;
    this.chatAvatar = chatAvatar;
    this.chatBadge = chatBadge;
    this.chatInfoContainer = chatInfoContainer;
    this.chatName = chatName;
    this.hideChatContainer = hideChatContainer;
    this.pinToTopIcon = pinToTopIcon;
    this.pinToTopText = pinToTopText;
    this.showChatContainer = showChatContainer;
    this.slideActionContainer = slideActionContainer;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * The proxy always receives false as its attach flag, so adding the root to parent happens only
   * in the step below and at most once. With attachToParent true and a null parent, addView throws
   * a NullPointerException.
   */
  public static FeedChatItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_feed_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten children in a fixed order and returns a binding only when every one is found.
   * Each step stores the ID in id before the lookup, so when a lookup returns null the break
   * leaves id holding that view's ID. For example, if chat_avatar is absent, atAvatar has already
   * been found, and the exception names chat_avatar rather than any later view.
   */
  public static FeedChatItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.at_avatar;
      LKUIRoundedImageView2 atAvatar = ViewBindings.findChildViewById(rootView, id);
      if (atAvatar == null) {
        break missingId;
      }

      id = R.id.chat_avatar;
      LKUIRoundedImageView2 chatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      id = R.id.chat_badge;
      LKUIBadgeView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.chat_info_container;
      ConstraintLayout chatInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoContainer == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.hide_chat_container;
      LinearLayout hideChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (hideChatContainer == null) {
        break missingId;
      }

      id = R.id.pin_to_top_icon;
      AppCompatImageView pinToTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinToTopIcon == null) {
        break missingId;
      }

      id = R.id.pin_to_top_text;
      TextView pinToTopText = ViewBindings.findChildViewById(rootView, id);
      if (pinToTopText == null) {
        break missingId;
      }

      id = R.id.show_chat_container;
      LinearLayout showChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (showChatContainer == null) {
        break missingId;
      }

      id = R.id.slide_action_container;
      ConstraintLayout slideActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideActionContainer == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FeedChatItemBinding((SwipeMenuLayout) rootView, atAvatar, chatAvatar, chatBadge,
          chatInfoContainer, chatName, hideChatContainer, pinToTopIcon, pinToTopText,
          showChatContainer, slideActionContainer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
