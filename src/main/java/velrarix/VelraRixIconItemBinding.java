/*
 * Binds a RelativeLayout icon item and exposes its dot badge, text badge, icon and name label as
 * typed fields. inflate produces the tree and passes it to bind, which resolves the four children
 * by ID and builds an instance only when all of them are found.
 */
package velrarix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norriren.component.universe_design.badge.UDBadgeView;
import com.ss.android.lark.velrarix.R;
import view.ApiProxy;

public final class VelraRixIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UDBadgeView badgeDotView;

  @NonNull
  public final UDBadgeView badgeTextView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private VelraRixIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull UDBadgeView badgeDotView, @NonNull UDBadgeView badgeTextView,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.badgeDotView = badgeDotView;
    this.badgeTextView = badgeTextView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelraRixIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflation and done with addView, so bind receives the same
    // inflated root whether or not it joins parent.
    View root = ApiProxy.inflate(inflater, R.layout.quick_launch_bar_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelraRixIconItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so if, for example, ivIcon is absent, the thrown
    // message carries the resource name of R.id.ivIcon.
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

      return new VelraRixIconItemBinding((RelativeLayout) rootView, badgeDotView,
          badgeTextView, ivIcon, tvName);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message;
    // this line is reached only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
