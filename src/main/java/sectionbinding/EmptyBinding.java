/*
 * View binding for the section_list_empty layout, whose root must be a FrameLayout and which
 * exposes no child views. inflate never lets the inflater attach the view; it adds the root itself
 * only when asked, and both paths end in bind.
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

/** Binds the section list's row layout {@code section_list_empty}. */
public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private EmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // still using the parent to create layout params.
    View root = inflater.inflate(R.layout.section_list_empty, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout throws ClassCastException here.
    return new EmptyBinding((FrameLayout) rootView);
  }
}
