/*
 * Gives typed access to the views of the immersive variant of the message-sharing layout. It
 * shares most lookups with SelectedMessageShareBinding, but has no bottom divider or Group and
 * adds a header mask view and an ImmerseBgBitmapImageView. The one-argument inflate creates an
 * unattached root and defers to the three-argument inflate, which calls bind. bind resolves ten
 * views by id in a fixed order, stopping at the first absent one with a NullPointerException that
 * names it, and casts the root to ConstraintLayout for the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.bot.share.ImmerseBgBitmapImageView;
import com.valreria.evdanix.chat.view.share.MessageListMaskView;
import com.valreria.common_ui.widget.MaxHeightRecyclerView;
import util.LayoutInflaterHelper;

public final class SelectedMessageShareImmersiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ImageView headerAvatar;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View headerMask;

  /**
   * The lookup result is cast to this type at assignment, so a different inflated class with this
   * id throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final ImmerseBgBitmapImageView immerseAvatarBg;

  @NonNull
  public final MessageListMaskView maskView;

  @NonNull
  public final ConstraintLayout messageContainer;

  @NonNull
  public final MaxHeightRecyclerView messageListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topSpacing;

  private SelectedMessageShareImmersiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer, @NonNull ImageView headerAvatar,
      @NonNull LinearLayout headerContainer, @NonNull View headerMask,
      @NonNull ImmerseBgBitmapImageView immerseAvatarBg, @NonNull MessageListMaskView maskView,
      @NonNull ConstraintLayout messageContainer, @NonNull MaxHeightRecyclerView messageListView,
      @NonNull TextView title, @NonNull View topSpacing) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.headerAvatar = headerAvatar;
    this.headerContainer = headerContainer;
    this.headerMask = headerMask;
    this.immerseAvatarBg = immerseAvatarBg;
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

  @NonNull
  public static SelectedMessageShareImmersiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedMessageShareImmersiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. With attachToParent true the root is added through addView,
    // which requires parent to be non-null.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_layout_selected_message_share_immersive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedMessageShareImmersiveBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, a break leaves it on the first view not found. For
    // example, if header_mask is absent, the three lookups before it succeed and header_mask is
    // the name reported.
    missingId: {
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

      id = R.id.header_mask;
      View headerMask = ViewBindings.findChildViewById(rootView, id);
      if (headerMask == null) {
        break missingId;
      }

      id = R.id.immerse_avatar_bg;
      ImmerseBgBitmapImageView immerseAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (immerseAvatarBg == null) {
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

      // Reached only after every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new SelectedMessageShareImmersiveBinding((ConstraintLayout) rootView, footerContainer,
          headerAvatar, headerContainer, headerMask, immerseAvatarBg, maskView, messageContainer,
          messageListView, title, topSpacing);
    }
    // Turns the failed id into its resource name, like package:id/header_mask, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
