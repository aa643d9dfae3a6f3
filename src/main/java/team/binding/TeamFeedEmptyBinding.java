/*
 * Binds the team_feed_empty layout: a ConstraintLayout root with a UDButton, an image view and a
 * TextView, with ids button, icon and text. inflate builds the layout through ApiProxy, adds it to
 * parent only on request, and passes it to bind. bind resolves the three views in that order and
 * returns a binding only when all exist; otherwise it throws NullPointerException naming the first
 * id that was missing.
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

import com.norriren.component.universe_design.button.UDButton;
import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamFeedEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UDButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private TeamFeedEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull UDButton button,
      @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFeedEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is not attached here; a non-null parent only provides layout params.
    View root = ApiProxy.inflateView(inflater, R.layout.team_feed_empty, parent, false);
     // This branch calls addView on parent, so parent must be non-null when attachToParent is
     // true.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamFeedEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so breaking out leaves the id of the missing view for
    // the message below.
    missingId: {
      id = R.id.button;
      UDButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new TeamFeedEmptyBinding((ConstraintLayout) rootView, button, icon, text);
    }
    // For example, if button and icon are found but text is not, id is R.id.text and the message
    // names text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
