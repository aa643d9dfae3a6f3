/*
 * Wraps the team_feed_create_team_item layout: a ConstraintLayout root holding an image view with
 * id icon and a TextView with id text. inflate builds the layout through ApiProxy, adds it to
 * parent when attachToParent is true, and calls bind. bind looks up icon and then text and throws
 * NullPointerException naming whichever it fails to find first.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamFeedCreateTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private TeamFeedCreateTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFeedCreateTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching, so the view joins parent only through the branch
    // below.
    View root = ApiProxy.inflateView(inflater, R.layout.team_feed_create_team_item, parent, false);
     // parent must be non-null if attachToParent is true.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamFeedCreateTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id to the throw below, and the return is skipped.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both views were found at this point; the root must be a ConstraintLayout for the cast.
      return new TeamFeedCreateTeamItemBinding((ConstraintLayout) rootView, icon, text);
    }
    // If icon is absent, the message names icon and text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
