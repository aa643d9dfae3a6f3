/*
 * Binds the conversation row layout and exposes 25 child references covering avatars, the
 * bot-recommend divider, text, loading and error areas and the right-side action. inflate adds the
 * layout's views to the given parent and then binds that parent itself, so the binding's root is
 * the parent rather than a view created here. bind can also be called on its own with any view
 * already holding these children. All references are final and set once in the private
 * constructor, which only bind calls.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.layout.widget.CvsItemRightAction;
import com.valreria.evdanix.view.ArcAvatarImageView;
import com.valreria.common_ui.widget.AvatarTagView;
import com.valreria.common_ui.widget.roundlayout.CircleFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * Binding for valreria_item_conversation, where the views are attached directly to the given parent.
 * All 25 child views are required; any absent one makes bind throw.
 */
public final class ConversationItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent passed in, so getRoot
   * returns that parent and not a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ArcAvatarImageView avatarBehind;

  @NonNull
  public final SimpleDraweeView avatarFront;

  @NonNull
  public final RelativeLayout avatarMerge;

  @NonNull
  public final CircleFrameLayout avatarParent;

  /**
   * Resolved from R.id.avatar_tag_icon_rb, whose name differs from the field's.
   */
  @NonNull
  public final AvatarTagView avatarTagIcon;

  @NonNull
  public final FrameLayout botNameContainer;

  @NonNull
  public final ConstraintLayout botRecommendDivider;

  @NonNull
  public final AppCompatTextView botRecommendHit;

  /**
   * This and the other fields typed plain View are read without a cast, so the layout may use any
   * view class under their ids.
   */
  @NonNull
  public final View botRecommendLeftDivider;

  @NonNull
  public final View botRecommendRightDivider;

  @NonNull
  public final TextView brief;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  /**
   * Resolved from R.id.error_lay.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final View footer;

  @NonNull
  public final View header;

  @NonNull
  public final ConstraintLayout innerContent;

  /**
   * Resolved from R.id.iv_immersive_icon.
   */
  @NonNull
  public final AppCompatImageView immersiveIcon;

  @NonNull
  public final ConstraintLayout loadMoreContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final CvsItemRightAction rightAction;

  @NonNull
  public final View rightActionClickRect;

  @NonNull
  public final TextView tag;

  /**
   * Parameters follow the field order; several neighbours share a type, such as avatar and
   * avatarFront or the runs of plain View parameters, so a swapped argument would still compile
   * and silently bind the wrong view.
   */
  private ConversationItemBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatar,
      @NonNull ArcAvatarImageView avatarBehind, @NonNull SimpleDraweeView avatarFront,
      @NonNull RelativeLayout avatarMerge, @NonNull CircleFrameLayout avatarParent,
      @NonNull AvatarTagView avatarTagIcon, @NonNull FrameLayout botNameContainer,
      @NonNull ConstraintLayout botRecommendDivider, @NonNull AppCompatTextView botRecommendHit,
      @NonNull View botRecommendLeftDivider, @NonNull View botRecommendRightDivider,
      @NonNull TextView brief, @NonNull ConstraintLayout content, @NonNull View divider,
      @NonNull LinearLayout errorLayout, @NonNull View footer, @NonNull View header,
      @NonNull ConstraintLayout innerContent, @NonNull AppCompatImageView immersiveIcon,
      @NonNull ConstraintLayout loadMoreContainer, @NonNull ProgressBar loading,
      @NonNull TextView name, @NonNull CvsItemRightAction rightAction,
      @NonNull View rightActionClickRect, @NonNull TextView tag) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBehind = avatarBehind;
    this.avatarFront = avatarFront;
    this.avatarMerge = avatarMerge;
    this.avatarParent = avatarParent;
    this.avatarTagIcon = avatarTagIcon;
    this.botNameContainer = botNameContainer;
    this.botRecommendDivider = botRecommendDivider;
    this.botRecommendHit = botRecommendHit;
    this.botRecommendLeftDivider = botRecommendLeftDivider;
    this.botRecommendRightDivider = botRecommendRightDivider;
    this.brief = brief;
    this.content = content;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.footer = footer;
    this.header = header;
    this.innerContent = innerContent;
    this.immersiveIcon = immersiveIcon;
    this.loadMoreContainer = loadMoreContainer;
    this.loading = loading;
    this.name = name;
    this.rightAction = rightAction;
    this.rightActionClickRect = rightActionClickRect;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so parent is checked here; a null throws
    // NullPointerException with the message parent before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The value returned by the inflate call is not kept; the children are found afterwards by
    // searching parent.
    ApiProxy.inflateView(inflater, R.layout.valreria_item_conversation, parent);
    // Because the lookups run over the whole parent, a child that parent already had before this
    // call and that carries one of these ids can be returned in place of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static ConversationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The 25 lookups run in alphabetical order of id name, from avatar to tag, and stop at the
    // first absent one; if both footer and tag are missing, the exception names footer.
    missingId: {
      id = R.id.avatar;
      // A view found under this id but of a class other than SimpleDraweeView throws
      // ClassCastException at the cast instead of reaching the missing-id path.
      SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_behind;
      ArcAvatarImageView avatarBehind = (ArcAvatarImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarBehind == null) {
        break missingId;
      }

      id = R.id.avatar_front;
      SimpleDraweeView avatarFront = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFront == null) {
        break missingId;
      }

      id = R.id.avatar_merge;
      RelativeLayout avatarMerge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarMerge == null) {
        break missingId;
      }

      id = R.id.avatar_parent;
      CircleFrameLayout avatarParent = (CircleFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarParent == null) {
        break missingId;
      }

      id = R.id.avatar_tag_icon_rb;
      AvatarTagView avatarTagIcon = (AvatarTagView) ViewBindings.findChildViewById(rootView, id);
      if (avatarTagIcon == null) {
        break missingId;
      }

      id = R.id.bot_name_container;
      FrameLayout botNameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (botNameContainer == null) {
        break missingId;
      }

      id = R.id.bot_recommend_divider;
      ConstraintLayout botRecommendDivider = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (botRecommendDivider == null) {
        break missingId;
      }

      id = R.id.bot_recommend_hit;
      AppCompatTextView botRecommendHit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (botRecommendHit == null) {
        break missingId;
      }

      id = R.id.bot_recommend_left_divider;
      View botRecommendLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (botRecommendLeftDivider == null) {
        break missingId;
      }

      id = R.id.bot_recommend_right_divider;
      View botRecommendRightDivider = ViewBindings.findChildViewById(rootView, id);
      if (botRecommendRightDivider == null) {
        break missingId;
      }

      id = R.id.brief;
      TextView brief = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_lay;
      LinearLayout errorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inner_content;
      ConstraintLayout innerContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }

      id = R.id.iv_immersive_icon;
      AppCompatImageView immersiveIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (immersiveIcon == null) {
        break missingId;
      }

      id = R.id.load_more_container;
      ConstraintLayout loadMoreContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_action;
      CvsItemRightAction rightAction = (CvsItemRightAction) ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      // right_action_click_rect is a separate required id from right_action; both must exist even
      // though only the first is cast to CvsItemRightAction.
      id = R.id.right_action_click_rect;
      View rightActionClickRect = ViewBindings.findChildViewById(rootView, id);
      if (rightActionClickRect == null) {
        break missingId;
      }

      // tag is last in the order, so it is reported missing only when all 24 earlier lookups
      // succeeded.
      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView is passed without a cast, so any View
      // type works as the root here.
      return new ConversationItemBinding(rootView, avatar, avatarBehind, avatarFront, avatarMerge,
          avatarParent, avatarTagIcon, botNameContainer, botRecommendDivider, botRecommendHit,
          botRecommendLeftDivider, botRecommendRightDivider, brief, content, divider, errorLayout,
          footer, header, innerContent, immersiveIcon, loadMoreContainer, loading, name, rightAction,
          rightActionClickRect, tag);
    }
    // getResourceName turns the last id tried into its full name, for example package:id/footer,
    // which completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
