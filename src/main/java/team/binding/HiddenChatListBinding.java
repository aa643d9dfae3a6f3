/*
 * Binds the team_hidden_chat_list_activity layout, a ConstraintLayout root with a hint text, a
 * RecyclerView and a CommonTitleBar. Besides the usual inflate and bind, a one-argument inflate
 * lets a caller build the tree with no parent.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import com.ss.android.lark.ui.CommonTitleBar;
import inflation.LayoutInflateProxy;

public final class HiddenChatListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView hint;

  public final RecyclerView recyclerView;

  public final CommonTitleBar titleBar;

  private HiddenChatListBinding(ConstraintLayout rootView,
      AppCompatTextView hint, RecyclerView recyclerView,
      CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with false, so the addView step in the three-argument form is skipped and
   * the null parent is never dereferenced.
   */
  public static HiddenChatListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HiddenChatListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_hidden_chat_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all three children, checked in the order hint, recycler_view, title_bar. The first
   * absent one is named in the thrown NullPointerException. A root of another type fails at the
   * cast below once all three are found.
   */
  public static HiddenChatListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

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

      return new HiddenChatListBinding((ConstraintLayout) rootView, hint, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
