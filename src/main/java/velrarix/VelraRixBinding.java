/*
 * Wraps an inflated layout whose root is a FrameLayout holding two LinearLayout children, and
 * gives typed access to them. inflate builds the view tree and then calls bind, which looks up
 * each required child by ID and throws if one is absent, so every instance holds non-null views.
 */
package velrarix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ss.android.lark.velrarix.R;
import view.ApiProxy;

public final class VelraRixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final LinearLayout skeletonContainer;

  private VelraRixBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull LinearLayout skeletonContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.skeletonContainer = skeletonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VelraRixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = ApiProxy.inflate(inflater, R.layout.quick_launch_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VelraRixBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared error path; id always holds the
    // ID last searched, so the message names the first missing view.
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.skeletonContainer;
      LinearLayout skeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonContainer == null) {
        break missingId;
      }

      return new VelraRixBinding((FrameLayout) rootView, itemContainer, skeletonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
