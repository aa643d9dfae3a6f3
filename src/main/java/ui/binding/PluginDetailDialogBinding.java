/*
 * Gives typed access to the views of a plugin detail dialog layout, including its text, icon,
 * divider and authorization option views. inflate produces the view tree and passes it to bind,
 * which resolves each required view by id in a fixed order and builds the binding through the
 * private constructor. The container field is not looked up: it is the root itself, so container
 * and getRoot() return the same FrameLayout. When any looked-up view is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.common_ui.widget.roundlayout.RoundConstraintLayout;
import util.LayoutInflaterHelper;

public final class PluginDetailDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Holds the root view cast to FrameLayout rather than a child found by id, so it is never
   * checked for absence.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RoundConstraintLayout dialogContainer;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  @NonNull
  public final TextView fullAuthAlways;

  @NonNull
  public final TextView fullAuthDeny;

  @NonNull
  public final TextView fullAuthOnce;

  @NonNull
  public final TextView partAuthAlways;

  @NonNull
  public final AppCompatImageView partAuthAlwaysIcon;

  @NonNull
  public final TextView partAuthAsk;

  @NonNull
  public final AppCompatImageView partAuthAskIcon;

  @NonNull
  public final TextView pluginAuthor;

  @NonNull
  public final TextView pluginDesc;

  @NonNull
  public final RoundConstraintLayout pluginFullAuthGroup;

  @NonNull
  public final SimpleDraweeView pluginIcon;

  @NonNull
  public final TextView pluginName;

  @NonNull
  public final RoundConstraintLayout pluginPartAuthGroup;

  /**
   * Takes the root twice, as rootView and as container. Only bind calls it, after every required
   * view is non-null.
   */
  private PluginDetailDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull FrameLayout container,
      @NonNull RoundConstraintLayout dialogContainer, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider4, @NonNull TextView fullAuthAlways,
      @NonNull TextView fullAuthDeny, @NonNull TextView fullAuthOnce,
      @NonNull TextView partAuthAlways, @NonNull AppCompatImageView partAuthAlwaysIcon,
      @NonNull TextView partAuthAsk, @NonNull AppCompatImageView partAuthAskIcon,
      @NonNull TextView pluginAuthor, @NonNull TextView pluginDesc,
      @NonNull RoundConstraintLayout pluginFullAuthGroup, @NonNull SimpleDraweeView pluginIcon,
      @NonNull TextView pluginName, @NonNull RoundConstraintLayout pluginPartAuthGroup) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.container = container;
    this.dialogContainer = dialogContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.fullAuthAlways = fullAuthAlways;
    this.fullAuthDeny = fullAuthDeny;
    this.fullAuthOnce = fullAuthOnce;
    this.partAuthAlways = partAuthAlways;
    this.partAuthAlwaysIcon = partAuthAlwaysIcon;
    this.partAuthAsk = partAuthAsk;
    this.partAuthAskIcon = partAuthAskIcon;
    this.pluginAuthor = pluginAuthor;
    this.pluginDesc = pluginDesc;
    this.pluginFullAuthGroup = pluginFullAuthGroup;
    this.pluginIcon = pluginIcon;
    this.pluginName = pluginName;
    this.pluginPartAuthGroup = pluginPartAuthGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added with addView,
    // which needs a non-null parent, and bind then runs on the root in either case.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_fragment_plugin_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break out of this block, it still names
    // the view that was not found. A view earlier in this sequence is reported ahead of later
    // ones: with close_icon and plugin_name both absent, the message names close_icon.
    missingId: {
      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root doubles as container. This cast runs before dialog_container is searched, so a
      // root that is not a FrameLayout throws ClassCastException and no missing-id message is
      // produced for the later views.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.dialog_container;
      RoundConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      // The three dividers are typed as plain View, so any view class with these ids satisfies the
      // lookup.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.full_auth_always;
      TextView fullAuthAlways = ViewBindings.findChildViewById(rootView, id);
      if (fullAuthAlways == null) {
        break missingId;
      }

      id = R.id.full_auth_deny;
      TextView fullAuthDeny = ViewBindings.findChildViewById(rootView, id);
      if (fullAuthDeny == null) {
        break missingId;
      }

      id = R.id.full_auth_once;
      TextView fullAuthOnce = ViewBindings.findChildViewById(rootView, id);
      if (fullAuthOnce == null) {
        break missingId;
      }

      id = R.id.part_auth_always;
      TextView partAuthAlways = ViewBindings.findChildViewById(rootView, id);
      if (partAuthAlways == null) {
        break missingId;
      }

      id = R.id.part_auth_always_icon;
      AppCompatImageView partAuthAlwaysIcon = ViewBindings.findChildViewById(rootView, id);
      if (partAuthAlwaysIcon == null) {
        break missingId;
      }

      id = R.id.part_auth_ask;
      TextView partAuthAsk = ViewBindings.findChildViewById(rootView, id);
      if (partAuthAsk == null) {
        break missingId;
      }

      id = R.id.part_auth_ask_icon;
      AppCompatImageView partAuthAskIcon = ViewBindings.findChildViewById(rootView, id);
      if (partAuthAskIcon == null) {
        break missingId;
      }

      id = R.id.plugin_author;
      TextView pluginAuthor = ViewBindings.findChildViewById(rootView, id);
      if (pluginAuthor == null) {
        break missingId;
      }

      id = R.id.plugin_desc;
      TextView pluginDesc = ViewBindings.findChildViewById(rootView, id);
      if (pluginDesc == null) {
        break missingId;
      }

      // The generic lookup result is cast to RoundConstraintLayout at assignment. A view with this
      // id but another class surfaces as ClassCastException rather than the missing-id error.
      id = R.id.plugin_full_auth_group;
      RoundConstraintLayout pluginFullAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (pluginFullAuthGroup == null) {
        break missingId;
      }

      id = R.id.plugin_icon;
      SimpleDraweeView pluginIcon = ViewBindings.findChildViewById(rootView, id);
      if (pluginIcon == null) {
        break missingId;
      }

      id = R.id.plugin_name;
      TextView pluginName = ViewBindings.findChildViewById(rootView, id);
      if (pluginName == null) {
        break missingId;
      }

      id = R.id.plugin_part_auth_group;
      RoundConstraintLayout pluginPartAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (pluginPartAuthGroup == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView is cast again here, and container was
      // already set from the same object.
      return new PluginDetailDialogBinding((FrameLayout) rootView, closeIcon, container,
          dialogContainer, divider1, divider2, divider4, fullAuthAlways, fullAuthDeny, fullAuthOnce,
          partAuthAlways, partAuthAlwaysIcon, partAuthAsk, partAuthAskIcon, pluginAuthor, pluginDesc,
          pluginFullAuthGroup, pluginIcon, pluginName, pluginPartAuthGroup);
    }
    // Converts the failed id into its resource name, such as package:id/close_icon, for the
    // exception text. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
