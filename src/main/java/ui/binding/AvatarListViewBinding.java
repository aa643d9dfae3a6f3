/*
 * Turns the view-more item layout into an object with typed references to its avatar list, divider
 * text and view-more container. Both inflate overloads end in bind, and bind can also be used on
 * its own with a view that already holds these children. bind looks the children up by id in a
 * fixed order and stops at the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valreria.evdanix.R;
import com.valreria.common_ui.view.AvatarListView;
import com.valreria.common_ui.widget.GradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * View binding for valreria_item_aweme_view_more; the root must be a LinearLayout and must hold all
 * three child ids.
 */
public final class AvatarListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarListView avatarList;

  @NonNull
  public final GradientTextView dividerText;

  @NonNull
  public final LinearLayout viewMoreLayout;

  private AvatarListViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarListView avatarList, @NonNull GradientTextView dividerText,
      @NonNull LinearLayout viewMoreLayout) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.dividerText = dividerText;
    this.viewMoreLayout = viewMoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root is
    // not placed in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView below, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_item_aweme_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarListViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // A failed lookup breaks to the throw after this block; the return inside it is reached only
    // when all three views exist.
    missingId: {
      id = R.id.avatar_list;
      AvatarListView avatarList = (AvatarListView) ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.divider_text;
      GradientTextView dividerText = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.layout_view_more;
      LinearLayout viewMoreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLayout == null) {
        break missingId;
      }

      return new AvatarListViewBinding((LinearLayout) rootView, avatarList, dividerText,
          viewMoreLayout);
    }
    // If avatar_list is found but divider_text is not, id still holds R.id.divider_text and the
    // message ends with its full name, like package:id/divider_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
