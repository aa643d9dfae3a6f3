/*
 * Binds the team_hidden_chat_list_item layout, whose root is a SwipeMenuLayout holding six
 * required children, among them a LarkAvatarView and a FrameLayout held as slideActionContainer.
 * inflate builds the tree through LayoutInflateProxy and passes it to bind. bind resolves every
 * child by ID before it calls the private constructor. A binding only holds final references to
 * views found in the tree.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.avatar.v2.LarkAvatarView;
import com.norriren.component.ui.imageview.LKUIBadgeView;
import com.ss.android.lark.team.R;
import com.ss.android.lark.team.widget.SwipeMenuLayout;
import inflation.LayoutInflateProxy;

public final class HiddenChatListItemBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final LarkAvatarView atAvatar;

  public final LKUIBadgeView chatBadge;

  public final ConstraintLayout chatInfoContainer;

  public final TextView chatName;

  public final LinearLayout showChatAction;

  public final FrameLayout slideActionContainer;

  private HiddenChatListItemBinding(SwipeMenuLayout rootView,
      LarkAvatarView atAvatar, LKUIBadgeView chatBadge,
      ConstraintLayout chatInfoContainer, TextView chatName,
      LinearLayout showChatAction, FrameLayout slideActionContainer) {
    this.rootView = rootView;
    this.atAvatar = atAvatar;
    this.chatBadge = chatBadge;
    this.chatInfoContainer = chatInfoContainer;
    this.chatName = chatName;
    this.showChatAction = showChatAction;
    this.slideActionContainer = slideActionContainer;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here, so callers always pass a parent. When attachToParent
   * is true, that parent must be non-null or addView throws.
   */
  public static HiddenChatListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_hidden_chat_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order at_avatar, chat_badge, chat_info_container, chat_name,
   * show_chat_action, slide_action_container. Because id is reassigned before each lookup, if
   * chat_name and show_chat_action are both missing, the block breaks at chat_name. Only that name
   * then appears in the message.
   */
  public static HiddenChatListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.at_avatar;
      LarkAvatarView atAvatar = ViewBindings.findChildViewById(rootView, id);
      if (atAvatar == null) {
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

      id = R.id.show_chat_action;
      LinearLayout showChatAction = ViewBindings.findChildViewById(rootView, id);
      if (showChatAction == null) {
        break missingId;
      }

      id = R.id.slide_action_container;
      FrameLayout slideActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (slideActionContainer == null) {
        break missingId;
      }

      return new HiddenChatListItemBinding((SwipeMenuLayout) rootView, atAvatar, chatBadge,
          chatInfoContainer, chatName, showChatAction, slideActionContainer);
    }
    // getResourceName yields the full package:type/entry name for the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
