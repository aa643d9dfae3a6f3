/*
 * Binds the loading widget layout, which inflate places straight into the given parent. The
 * children are then looked up under parent itself, and parent becomes the binding's root. bind
 * fails fast on the first text or dot view it cannot find and throws a NullPointerException that
 * names its resource id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class LoadingWidgetBinding implements ViewBinding {
  /**
   * Typed as plain View because it holds whatever parent was given to inflate, or whatever view
   * was passed to bind, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final View vDot1;

  @NonNull
  public final View vDot2;

  @NonNull
  public final View vDot3;

  private LoadingWidgetBinding(@NonNull View rootView, @NonNull TextView progressTextView,
      @NonNull TextView tvLoadingText, @NonNull View vDot1, @NonNull View vDot2,
      @NonNull View vDot3) {
    this.rootView = rootView;
    this.progressTextView = progressTextView;
    this.tvLoadingText = tvLoadingText;
    this.vDot1 = vDot1;
    this.vDot2 = vDot2;
    this.vDot3 = vDot3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // Order matters only for reporting: if v_dot2 and v_dot3 are both absent, id still holds
    // v_dot2 when the block is left.
    missingId: {
      id = R.id.progress_text_view;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.v_dot1;
      View vDot1 = ViewBindings.findChildViewById(rootView, id);
      if (vDot1 == null) {
        break missingId;
      }

      id = R.id.v_dot2;
      View vDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vDot2 == null) {
        break missingId;
      }

      id = R.id.v_dot3;
      View vDot3 = ViewBindings.findChildViewById(rootView, id);
      if (vDot3 == null) {
        break missingId;
      }

      return new LoadingWidgetBinding(rootView, progressTextView, tvLoadingText, vDot1, vDot2, vDot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check rejects a null parent before the inflate
    // helper or bind touches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_widget_loading, parent);
    // bind gets parent rather than an inflated root, so the lookups cover all of parent's
    // descendants, not only the views just inflated.
    return bind(parent);
  }
}
