/*
 * View binding for the section_list_time layout: a LinearLayout root with one required title
 * TextView. inflate creates the view tree unattached and adds it to the parent only when
 * attachToParent is true and a parent exists. bind then finds the title by id and throws if it is
 * absent.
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

/** Binds the section list's row layout {@code section_list_time}. */
public final class TimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  public final TextView title;

  private TimeBinding(@NonNull LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the manual addView below makes attaching optional
    // without changing which view is bound.
    View root = inflater.inflate(R.layout.section_list_time, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    // Fails fast with the missing id's resource name, so a layout edit that drops the title shows
    // up at bind time.
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    // ClassCastException if the layout root is not a LinearLayout.
    return new TimeBinding((LinearLayout) rootView, title);
  }
}
