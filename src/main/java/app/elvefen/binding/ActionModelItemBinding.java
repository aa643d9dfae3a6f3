/*
 * Binds an item layout with a selected icon, a subtitle and a title, either by inflating it
 * through inflate or by wrapping an existing tree through bind. bind looks up the three children
 * in order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class ActionModelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final LineHeightTextView subTitle;

  @NonNull
  public final LineHeightTextView title;

  private ActionModelItemBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView selectedIcon, @NonNull LineHeightTextView subTitle,
      @NonNull LineHeightTextView title) {
    this.root = root;
    this.selectedIcon = selectedIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * There is no parentless overload here. Pass a null parent only together with attachToParent
   * false, because true calls addView on it.
   */
  @NonNull
  public static ActionModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. Attachment, if requested, is done by the addView call
    // that follows.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_action_model_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run selected_icon, then sub_title, then title. If both sub_title and title are
   * missing, the message names sub_title, because the chain stops there.
   */
  @NonNull
  public static ActionModelItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.selected_icon;
    AppCompatImageView selectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (selectedIcon != null) {
      id = R.id.sub_title;
      LineHeightTextView subTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle != null) {
        id = R.id.title;
        LineHeightTextView title = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          // The root is cast to FrameLayout only after all three lookups succeed, so a root of
          // another type throws ClassCastException here rather than the missing-view exception.
          return new ActionModelItemBinding((FrameLayout) rootView, selectedIcon, subTitle, title);
        }
      }
    }
    // Builds the message from the last id tried, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
