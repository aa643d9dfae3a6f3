/*
 * Binds the team_member_list_item layout, a ConstraintLayout root with an AvatarItemView, an
 * AppCompatImageView and an androidx.legacy Space. inflate builds the tree and passes it to bind,
 * which finds each child by ID and builds the binding from them.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.picker.base.view.avataritem.AvatarItemView;
import com.ss.android.lark.team.R;
import inflation.LayoutInflateProxy;

public final class MemberListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AvatarItemView avatarItem;

  public final AppCompatImageView chatIcon;

  /**
   * In bind, the view found under chat_icon_space is cast to this androidx.legacy Space type on
   * assignment. A different widget class under that ID fails with a ClassCastException.
   */
  public final Space chatIconSpace;

  private MemberListItemBinding(ConstraintLayout rootView,
      AvatarItemView avatarItem, AppCompatImageView chatIcon,
      Space chatIconSpace) {
    this.rootView = rootView;
    this.avatarItem = avatarItem;
    this.chatIcon = chatIcon;
    this.chatIconSpace = chatIconSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order avatar_item, chat_icon, chat_icon_space, and the message names
   * whichever is missing first in that order. A root that is not a ConstraintLayout fails at the
   * cast after all three are found.
   */
  public static MemberListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.avatar_item;
      AvatarItemView avatarItem = ViewBindings.findChildViewById(rootView, id);
      if (avatarItem == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      AppCompatImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_icon_space;
      Space chatIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (chatIconSpace == null) {
        break missingId;
      }

      return new MemberListItemBinding((ConstraintLayout) rootView, avatarItem, chatIcon,
          chatIconSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
