/*
 * Binds the team_event_list_skeleton_item layout: a FrameLayout root with three plain Views whose
 * ids are date, dot and text. Each is typed only as View, so callers can change only generic View
 * properties on them. inflate builds the layout through ApiProxy, optionally attaches it and calls
 * bind. bind finds date, dot and text in that order and throws NullPointerException naming the
 * first id it cannot find.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamEventListSkeletonItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View date;

  @NonNull
  public final View dot;

  @NonNull
  public final View text;

  private TeamEventListSkeletonItemBinding(@NonNull FrameLayout rootView, @NonNull View date,
      @NonNull View dot, @NonNull View text) {
    this.rootView = rootView;
    this.date = date;
    this.dot = dot;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamEventListSkeletonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.team_event_list_skeleton_item, parent, false);
     // addView is called on parent only here, so parent must be non-null when attachToParent is
     // true.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamEventListSkeletonItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order date, dot, text, and that order decides which missing id gets
    // reported.
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is reached only once all three views are non-null; the root must be a FrameLayout for
      // the cast.
      return new TeamEventListSkeletonItemBinding((FrameLayout) rootView, date, dot, text);
    }
    // Example: with date present but dot missing, id is R.id.dot here and text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
