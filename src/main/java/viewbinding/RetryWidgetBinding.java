/*
 * Binds the chat retry widget, a progress bar and a retry image inflated directly into a parent
 * view that then serves as the binding root. inflate null-checks parent, lets the helper inflate
 * into it, and calls bind on parent. bind throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class RetryWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView retry;

  private RetryWidgetBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull ImageView retry) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // If progress is missing, the retry lookup never runs, so the message names progress even when
    // both views are absent.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new RetryWidgetBinding(rootView, progress, retry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RetryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check is needed because the @NonNull annotation on parent is not enforced when
    // the code runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_widget_chat_retry, parent);
    return bind(parent);
  }
}
