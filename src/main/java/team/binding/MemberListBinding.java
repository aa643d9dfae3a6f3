/*
 * Binds the team_member_list layout, a FrameLayout root holding an empty-state view, an
 * LKUIPtrClassicFrameLayout and a CommonRecyclerView. The one-argument inflate delegates to the
 * three-argument form with no parent, which builds the tree and hands it to bind. bind resolves
 * the three children, throws on the first one that is absent, and then casts the root.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import com.ss.android.lark.widget.ptr.LKUIPtrClassicFrameLayout;
import com.ss.android.lark.widget.recyclerview.CommonRecyclerView;
import inflation.LayoutInflateProxy;

public final class MemberListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View emptyLayout;

  public final LKUIPtrClassicFrameLayout fullListPtrLayout;

  public final CommonRecyclerView recyclerView;

  private MemberListBinding(FrameLayout rootView, View emptyLayout,
      LKUIPtrClassicFrameLayout fullListPtrLayout,
      CommonRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.fullListPtrLayout = fullListPtrLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static MemberListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is separate from inflation. The proxy always receives false, and parent.addView runs
   * only when attachToParent is true, so the root is added once at most.
   */
  public static MemberListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MemberListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.full_list_ptr_layout;
      LKUIPtrClassicFrameLayout fullListPtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullListPtrLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type raises a ClassCastException only after all
      // three children exist.
      return new MemberListBinding((FrameLayout) rootView, emptyLayout, fullListPtrLayout,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
