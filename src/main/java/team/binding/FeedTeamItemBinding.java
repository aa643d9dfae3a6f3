/*
 * Binds the team_feed_item_team layout, a ConstraintLayout root with six required children, one of
 * them a plain View held as expandMoreClickArea. inflate builds the tree and passes it to bind.
 * bind finds each child by ID and stops at the first missing one. Otherwise it passes all six
 * children and the cast root to the private constructor. The binding keeps only these final
 * references, and getRoot returns the root it was built with.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.LKUIBadgeView;
import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.ss.android.lark.team.R;
import inflation.LayoutInflateProxy;

public final class FeedTeamItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LKUIBadgeView chatBadge;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  public final View expandMoreClickArea;

  public final AppCompatImageView indicator;

  public final LKUIRoundedImageView2 teamAvatar;

  public final AppCompatImageView teamHeaderMoreIv;

  public final TextView teamName;

  private FeedTeamItemBinding(ConstraintLayout rootView,
      LKUIBadgeView chatBadge, View expandMoreClickArea,
      AppCompatImageView indicator, LKUIRoundedImageView2 teamAvatar,
      AppCompatImageView teamHeaderMoreIv, TextView teamName) {
    this.rootView = rootView;
    this.chatBadge = chatBadge;
    this.expandMoreClickArea = expandMoreClickArea;
    this.indicator = indicator;
    this.teamAvatar = teamAvatar;
    this.teamHeaderMoreIv = teamHeaderMoreIv;
    this.teamName = teamName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedTeamItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_feed_item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order chat_badge, expand_more_click_area, indicator, team_avatar,
   * team_header_more_iv, team_name. id is set before each lookup, so the exception reports the
   * first missing view in that order. If both indicator and team_name are absent, the message
   * names indicator.
   */
  public static FeedTeamItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.chat_badge;
      LKUIBadgeView chatBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatBadge == null) {
        break missingId;
      }

      id = R.id.expand_more_click_area;
      View expandMoreClickArea = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreClickArea == null) {
        break missingId;
      }

      id = R.id.indicator;
      AppCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.team_avatar;
      LKUIRoundedImageView2 teamAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.team_header_more_iv;
      AppCompatImageView teamHeaderMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderMoreIv == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with a ClassCastException, and only after
      // all six children were found.
      return new FeedTeamItemBinding((ConstraintLayout) rootView, chatBadge, expandMoreClickArea,
          indicator, teamAvatar, teamHeaderMoreIv, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
