/*
 * Binds a small layout with an icon and an inner linear layout, either by inflating it or by
 * wrapping an existing tree through bind. bind throws a NullPointerException naming the first
 * child it cannot find.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import view.ApiProxy;

public final class ElevatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView elevatorIcon;

  /**
   * Found by id among the root's descendants, so it is never the root view itself, even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout elevatorLayout;

  private ElevatorBinding(@NonNull LinearLayout root, @NonNull ImageView elevatorIcon,
      @NonNull LinearLayout elevatorLayout) {
    this.root = root;
    this.elevatorIcon = elevatorIcon;
    this.elevatorLayout = elevatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The optional addView that follows needs a non-null parent.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_elevator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * elevator_icon is checked before elevator_layout, so when both are absent the message names
   * elevator_icon.
   */
  @NonNull
  public static ElevatorBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.elevator_icon;
    ImageView elevatorIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (elevatorIcon != null) {
      id = R.id.elevator_layout;
      LinearLayout elevatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (elevatorLayout != null) {
        // The LinearLayout cast of the root happens only here, after both children were found.
        return new ElevatorBinding((LinearLayout) rootView, elevatorIcon, elevatorLayout);
      }
    }
    // id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
