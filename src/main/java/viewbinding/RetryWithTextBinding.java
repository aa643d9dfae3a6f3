/*
 * Same shape as the plain retry binding plus a text view. inflate fills the given parent from the
 * retry-with-text layout and binds parent itself, so getRoot returns that parent. bind checks
 * progress, retry and retry_text in that order and throws a NullPointerException naming the first
 * id it cannot resolve.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class RetryWithTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final TextView retryText;

  private RetryWithTextBinding(@NonNull View rootView, @NonNull ProgressBar progress,
      @NonNull ImageView retry, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.progress = progress;
    this.retry = retry;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryWithTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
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

      // retry_text is checked last, so a layout with only progress and retry still fails, with a
      // message naming retry_text.
      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      // No cast is applied to rootView because the root field is typed View, so unlike bindings
      // with a typed root this step cannot throw ClassCastException.
      return new RetryWithTextBinding(rootView, progress, retry, retryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RetryWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_widget_chat_retry_with_text, parent);
    return bind(parent);
  }
}
