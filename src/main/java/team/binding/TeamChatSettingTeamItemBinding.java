/*
 * Wraps the views of the team_chatsetting_team_item layout: a ConstraintLayout holding two text
 * views, a rounded image view and an image view with id iv_more_menu. The only inflate form takes
 * a parent and an attach flag. It builds the layout through ApiProxy without attaching it, adds it
 * to parent if the flag is set, and passes the result to bind. bind resolves the four children in
 * declaration order and throws NullPointerException naming the first id it cannot find.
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

import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamChatSettingTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindTeamDesc;

  @NonNull
  public final LKUIRoundedImageView2 bindTeamIcon;

  @NonNull
  public final TextView bindTeamName;

  @NonNull
  public final AppCompatImageView ivMoreMenu;

  private TeamChatSettingTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindTeamDesc, @NonNull LKUIRoundedImageView2 bindTeamIcon,
      @NonNull TextView bindTeamName, @NonNull AppCompatImageView ivMoreMenu) {
    this.rootView = rootView;
    this.bindTeamDesc = bindTeamDesc;
    this.bindTeamIcon = bindTeamIcon;
    this.bindTeamName = bindTeamName;
    this.ivMoreMenu = ivMoreMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatSettingTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.team_chatsetting_team_item, parent, false);
     // parent must be non-null when attachToParent is true; when the flag is false, the inflated
     // root is left detached for the caller to place.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamChatSettingTeamItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id pointing at the view that
    // was missing.
    missingId: {
      id = R.id.bind_team_desc;
      TextView bindTeamDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindTeamDesc == null) {
        break missingId;
      }

      id = R.id.bind_team_icon;
      LKUIRoundedImageView2 bindTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (bindTeamIcon == null) {
        break missingId;
      }

      id = R.id.bind_team_name;
      TextView bindTeamName = ViewBindings.findChildViewById(rootView, id);
      if (bindTeamName == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      AppCompatImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      // This is reached only after all four lookups have returned non-null views; the root must be
      // a ConstraintLayout, or the cast throws.
      return new TeamChatSettingTeamItemBinding((ConstraintLayout) rootView, bindTeamDesc,
          bindTeamIcon, bindTeamName, ivMoreMenu);
    }
    // For example, if bind_team_icon is missing, id equals R.id.bind_team_icon here, and
    // bind_team_name and iv_more_menu are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
