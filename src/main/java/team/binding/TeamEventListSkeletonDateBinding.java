/*
 * Binds the team_event_list_skeleton_date layout, a FrameLayout root with one plain View whose id
 * is date. inflate builds the layout through ApiProxy, optionally attaches it and calls bind. bind
 * returns a binding only when the date view is found and otherwise throws NullPointerException
 * naming date.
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

public final class TeamEventListSkeletonDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View date;

  private TeamEventListSkeletonDateBinding(@NonNull FrameLayout rootView, @NonNull View date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamEventListSkeletonDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.team_event_list_skeleton_date, parent, false);
     // When attachToParent is true, parent must be non-null, because it receives the view here.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamEventListSkeletonDateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any error raised below always names R.id.date.
    missingId: {
      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast to succeed.
      return new TeamEventListSkeletonDateBinding((FrameLayout) rootView, date);
    }
    // The numeric id is converted to its resource name before it is joined into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
