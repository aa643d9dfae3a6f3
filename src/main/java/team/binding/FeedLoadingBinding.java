/*
 * Binds the team_feed_loading layout, a FrameLayout root holding one required
 * LKUILottieAnimationView. inflate builds the tree through LayoutInflateProxy, and bind wraps the
 * root and that child. bind also accepts a tree that already exists.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.LKUILottieAnimationView;
import com.ss.android.lark.team.R;
import inflation.LayoutInflateProxy;

public final class FeedLoadingBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LKUILottieAnimationView loadingView;

  private FeedLoadingBinding(FrameLayout rootView,
      LKUILottieAnimationView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The attach flag given to the proxy is always false. Adding to parent happens only when
   * attachToParent is true, and in that case parent must not be null.
   */
  public static FeedLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_feed_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_view;
      LKUILottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      return new FeedLoadingBinding((FrameLayout) rootView, loadingView);
    }
    // Only the loading_view lookup can fail here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
