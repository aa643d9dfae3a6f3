/*
 * Gives typed access to the views of a button-item layout whose root is a LinearLayout: two badge
 * views, a name container, an icon and a name label. inflate creates the tree and hands it to
 * bind, which finds each child by ID in a fixed order and throws on the first one missing, so a
 * built instance never holds a null view.
 */
package velrarix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norriren.component.universe_design.badge.UDBadgeView;
import com.ss.android.lark.velrarix.R;
import view.ApiProxy;

public final class VelraRixButtonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UDBadgeView badgeDotView;

  @NonNull
  public final UDBadgeView badgeTextView;

  @NonNull
  public final FrameLayout flNameContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private VelraRixButtonItemBinding(@NonNull LinearLayout rootView,
      @NonNull UDBadgeView badgeDotView, @NonNull UDBadgeView badgeTextView,
      @NonNull FrameLayout flNameContainer, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.badgeDotView = badgeDotView;
    this.badgeTextView = badgeTextView;
    this.flNameContainer = flNameContainer;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelraRixButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root is added to parent afterwards only when
    // asked; with attachToParent true, a null parent fails at addView.
    View root = ApiProxy.inflate(inflater, R.layout.quick_launch_bar_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelraRixButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run badgeDotView, badgeTextView, flNameContainer, ivIcon, tvName; if both badge
    // views were absent, only badgeDotView would be reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.badgeDotView;
      UDBadgeView badgeDotView = ViewBindings.findChildViewById(rootView, id);
      if (badgeDotView == null) {
        break missingId;
      }

      id = R.id.badgeTextView;
      UDBadgeView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.flNameContainer;
      FrameLayout flNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNameContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new VelraRixButtonItemBinding((LinearLayout) rootView, badgeDotView,
          badgeTextView, flNameContainer, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
