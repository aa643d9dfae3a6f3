/*
 * Gives typed access to the views of a message-sharing layout: a header with avatar and title, a
 * message list with a mask view, a footer, spacing views and a constraint Group. Callers use
 * either the one-argument inflate, which creates an unattached root, or the three-argument one.
 * Both end in bind, which resolves ten views by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root must be a ConstraintLayout, since
 * bind casts it when building the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.view.share.MessageListMaskView;
import com.valreria.common_ui.widget.MaxHeightRecyclerView;
import util.LayoutInflaterHelper;

public final class SelectedMessageShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomDivider;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView headerAvatar;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * A ConstraintLayout helper object found by id like any other view; it is a View subclass, so
   * findChildViewById can return it.
   */
  @NonNull
  public final Group headerFooterGroup;

  @NonNull
  public final MessageListMaskView maskView;

  @NonNull
  public final ConstraintLayout messageContainer;

  /**
   * The generic lookup result is cast to MaxHeightRecyclerView at assignment, so a view of another
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView messageListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpacing;

  private SelectedMessageShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomDivider, @NonNull ConstraintLayout footerContainer,
      @NonNull ImageView headerAvatar, @NonNull LinearLayout headerContainer,
      @NonNull Group headerFooterGroup, @NonNull MessageListMaskView maskView,
      @NonNull ConstraintLayout messageContainer, @NonNull MaxHeightRecyclerView messageListView,
      @NonNull TextView title, @NonNull View topSpacing) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.footerContainer = footerContainer;
    this.headerAvatar = headerAvatar;
    this.headerContainer = headerContainer;
    this.headerFooterGroup = headerFooterGroup;
    this.maskView = maskView;
    this.messageContainer = messageContainer;
    this.messageListView = messageListView;
    this.title = title;
    this.topSpacing = topSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that passes a null parent and false, so the root is inflated without a parent and
   * never attached.
   */
  @NonNull
  public static SelectedMessageShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedMessageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The helper is always told not to attach. The addView below does that when asked, and it
    // throws a NullPointerException if parent is null.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_layout_selected_message_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMessageShareBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it naming the first missing view. With
    // bottom_divider and title both absent, only bottom_divider is reported, since lookups stop at
    // the first failure.
    missingId: {
      id = R.id.bottom_divider;
      ConstraintLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_avatar;
      ImageView headerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headerAvatar == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_footer_group;
      Group headerFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerFooterGroup == null) {
        break missingId;
      }

      id = R.id.mask_view;
      MessageListMaskView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.message_container;
      ConstraintLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      MaxHeightRecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_spacing;
      View topSpacing = ViewBindings.findChildViewById(rootView, id);
      if (topSpacing == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new SelectedMessageShareBinding((ConstraintLayout) rootView, bottomDivider,
          footerContainer, headerAvatar, headerContainer, headerFooterGroup, maskView,
          messageContainer, messageListView, title, topSpacing);
    }
    // getResourceName gives the id's name, in the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
