/*
 * Binds the team_feed_item_hidden layout, a FrameLayout root with one required TextView. inflate
 * builds the tree, and bind checks for the text child and then wraps the root and that child in
 * the binding.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import inflation.LayoutInflateProxy;

public final class FeedHiddenItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView text;

  private FeedHiddenItemBinding(FrameLayout rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FeedHiddenItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_feed_item_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, id is always R.id.text when the exception is thrown, so the message
   * names that view. A root that is not a FrameLayout fails at the cast with a ClassCastException
   * instead.
   */
  public static FeedHiddenItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FeedHiddenItemBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
