/*
 * Binds the team_chatsetting_team_info layout, whose views are placed into a parent the caller
 * supplies, so the binding's root is that parent rather than a view of its own. inflate requires a
 * parent, inflates the layout with it and then binds the parent. bind looks up a
 * NoScrollRecyclerView and a title TextView and throws NullPointerException naming the first id it
 * cannot find.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import com.ss.android.lark.team.chatsetting.NoScrollRecyclerView;
import view.ApiProxy;

public final class TeamChatSettingTeamInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NoScrollRecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private TeamChatSettingTeamInfoBinding(@NonNull View rootView,
      @NonNull NoScrollRecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatSettingTeamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because it becomes the binding's root; a null parent fails at once
    // with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateView(inflater, R.layout.team_chatsetting_team_info, parent);
    // bind receives parent, not a returned view, so the recycler view and title are searched for
    // among the children of parent.
    return bind(parent);
  }

  @NonNull
  public static TeamChatSettingTeamInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      NoScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is applied here, so any View type is accepted as the root.
      return new TeamChatSettingTeamInfoBinding(rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
