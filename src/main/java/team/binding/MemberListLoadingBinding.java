/*
 * Binds the team_member_list_loading layout, a ConstraintLayout root with a
 * LKUILottieAnimationView and a TextView. Either inflate overload ends in bind, which finds both
 * children and wraps them with the root.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.LKUILottieAnimationView;
import com.ss.android.lark.team.R;
import inflation.LayoutInflateProxy;

public final class MemberListLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LKUILottieAnimationView loading;

  public final TextView text;

  private MemberListLoadingBinding(ConstraintLayout rootView,
      LKUILottieAnimationView loading, TextView text) {
    this.rootView = rootView;
    this.loading = loading;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the new view is not attached anywhere.
   */
  public static MemberListLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MemberListLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_member_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The loading view is checked before the text view. If both are missing, id still holds
   * R.id.loading at the break, so the message names loading.
   */
  public static MemberListLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      LKUILottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MemberListLoadingBinding((ConstraintLayout) rootView, loading, text);
    }
    // Thrown as a NullPointerException carrying the full resource name rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
