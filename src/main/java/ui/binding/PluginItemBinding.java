/*
 * Gives typed access to the views of one plugin list row: icon, name, author, description, a
 * divider, and an authorization group with its text and arrow. inflate builds the view tree and
 * passes it to bind, which looks up each required view by id. It stops at the first absent one
 * with a NullPointerException that names it. container is not looked up but is the root itself
 * cast to ConstraintLayout, so it equals getRoot().
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import util.LayoutInflaterHelper;

public final class PluginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authArrow;

  @NonNull
  public final ConstraintLayout authGroup;

  @NonNull
  public final TextView authText;

  @NonNull
  public final TextView author;

  /**
   * Same object as the private root, and always present once the binding exists.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView name;

  private PluginItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authArrow,
      @NonNull ConstraintLayout authGroup, @NonNull TextView authText, @NonNull TextView author,
      @NonNull ConstraintLayout container, @NonNull TextView desc, @NonNull View divider,
      @NonNull SimpleDraweeView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.authArrow = authArrow;
    this.authGroup = authGroup;
    this.authText = authText;
    this.author = author;
    this.container = container;
    this.desc = desc;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the helper. When attachToParent is true the new root is
    // added with addView, so parent must then be non-null.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_layout_view_plugin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being sought, so a break leaves it on the first
    // missing one. For example, if auth_text is absent, auth_arrow and auth_group are found first
    // and auth_text is reported.
    missingId: {
      id = R.id.auth_arrow;
      ImageView authArrow = ViewBindings.findChildViewById(rootView, id);
      if (authArrow == null) {
        break missingId;
      }

      id = R.id.auth_group;
      ConstraintLayout authGroup = ViewBindings.findChildViewById(rootView, id);
      if (authGroup == null) {
        break missingId;
      }

      id = R.id.auth_text;
      TextView authText = ViewBindings.findChildViewById(rootView, id);
      if (authText == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before desc and the later views are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      SimpleDraweeView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PluginItemBinding((ConstraintLayout) rootView, authArrow, authGroup, authText,
          author, container, desc, divider, icon, name);
    }
    // Resolves the failing id to its resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
