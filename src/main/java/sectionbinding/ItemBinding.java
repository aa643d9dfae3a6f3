/*
 * View binding for the section_list_item layout: a LinearLayout root with a title TextView and a
 * UDBadgeView badge. inflate creates the views, and bind looks up both children by id. bind fails
 * at once if either child is missing, so code that holds an ItemBinding can use title and badge
 * without null checks.
 */
package sectionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norriren.component.universe_design.badge.UDBadgeView;
import com.ss.android.lark.R;

/** Binds the section list's row layout {@code section_list_item}. */
public final class ItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView title;

  public final UDBadgeView badge;

  private ItemBinding(@NonNull LinearLayout rootView, TextView title, UDBadgeView badge) {
    this.rootView = rootView;
    this.title = title;
    this.badge = badge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; the parent, if given, only
    // supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.section_list_item, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    // A layout without R.id.title fails here, with the id's full resource name in the message,
    // rather than later on first use.
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    UDBadgeView badge = rootView.findViewById(R.id.badge);
    if (badge == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badge));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemBinding((LinearLayout) rootView, title, badge);
  }
}
