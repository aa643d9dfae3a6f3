/*
 * Gives typed access to the team_chat_type_item layout: an image view with id checkbox and two
 * text views under a ConstraintLayout root. inflate builds the layout through ApiProxy, attaches
 * it to parent only on request, and passes it to bind. bind finds checkbox, summary and title in
 * that order and fails with NullPointerException naming the first absent id.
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

public final class TeamChatTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private TeamChatTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkbox, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation itself; a non-null parent only supplies layout
    // params.
    View root = ApiProxy.inflateView(inflater, R.layout.team_chat_type_item, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamChatTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so the code after it runs only when some lookup
    // found nothing.
    missingId: {
      id = R.id.checkbox;
      AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new TeamChatTypeItemBinding((ConstraintLayout) rootView, checkbox, summary, title);
    }
    // If summary is absent, id is R.id.summary here, so the message reports that name and title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
