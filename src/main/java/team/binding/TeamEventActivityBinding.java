/*
 * Binds the team_event_activity layout: a ConstraintLayout root holding an
 * LKUIPtrClassicFrameLayout, a RecyclerView with id list, and a CommonTitleBar. The one-argument
 * inflate delegates with no parent. The three-argument form inflates through ApiProxy without
 * attaching, adds the view to parent when asked, and calls bind. bind looks the three children up
 * in order and throws NullPointerException naming the first id it cannot find; a successful call
 * sets every public field to a non-null view.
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
import com.ss.android.lark.widget.ptr.LKUIPtrClassicFrameLayout;
import view.ApiProxy;

public final class TeamEventActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LKUIPtrClassicFrameLayout fullListPtrLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CommonTitleBar titleBar;

  private TeamEventActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LKUIPtrClassicFrameLayout fullListPtrLayout, @NonNull RecyclerView list,
      @NonNull CommonTitleBar titleBar) {
    this.rootView = rootView;
    this.fullListPtrLayout = fullListPtrLayout;
    this.list = list;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamEventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamEventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.team_event_activity, parent, false);
     // parent must be non-null whenever attachToParent is true.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamEventActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so whichever lookup breaks out leaves its own id behind
    // for the error message.
    missingId: {
      id = R.id.full_list_ptr_layout;
      LKUIPtrClassicFrameLayout fullListPtrLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullListPtrLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new TeamEventActivityBinding((ConstraintLayout) rootView, fullListPtrLayout, list,
          titleBar);
    }
    // Example: if list is absent but full_list_ptr_layout was found, id is R.id.list here and
    // title_bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
