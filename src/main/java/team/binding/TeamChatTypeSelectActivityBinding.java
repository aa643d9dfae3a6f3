/*
 * Binds the layout used as a whole screen for choosing a chat type: a ConstraintLayout root with a
 * RecyclerView and a CommonTitleBar. Both inflate forms go through the three-argument version,
 * which builds the layout through ApiProxy, optionally attaches it and calls bind. bind requires
 * both children to be present and otherwise throws NullPointerException naming the missing id.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import com.ss.android.lark.ui.CommonTitleBar;
import view.ApiProxy;

public final class TeamChatTypeSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  private TeamChatTypeSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is typically handed to a host as its
    // content view rather than placed in another group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChatTypeSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.team_chat_type_select_activity, parent, false);
     // Attaching happens only here, so a null parent combined with attachToParent set to true
     // throws NullPointerException.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamChatTypeSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked first, so if both children are missing, the reported id is
    // recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
      return new TeamChatTypeSelectActivityBinding((ConstraintLayout) rootView, recyclerView,
          titleBar);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
