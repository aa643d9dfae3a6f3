/*
 * Binds the team_event_list_empty layout, which exposes only its FrameLayout root and no child
 * views. inflate builds the layout through ApiProxy, optionally attaches it to parent and passes
 * it to bind, which checks the root for null and wraps it.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamEventListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TeamEventListEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamEventListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here; when attachToParent is true it is added to parent just
    // below, which requires parent to be non-null.
    View root = ApiProxy.inflateView(inflater, R.layout.team_event_list_empty, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamEventListEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a null rootView throws
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new TeamEventListEmptyBinding((FrameLayout) rootView);
  }
}
