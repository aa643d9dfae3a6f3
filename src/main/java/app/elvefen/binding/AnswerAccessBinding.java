/*
 * Wraps an already inflated view as a view binding. bind looks up no children, so it accepts any
 * view, and getRoot returns that exact view.
 */
package app.elvefen.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds the answer-access block that the security explanation panels include. */
public final class AnswerAccessBinding implements ViewBinding {
  @NonNull
  private final View root;

  private AnswerAccessBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AnswerAccessBinding bind(@NonNull View rootView) {
    return new AnswerAccessBinding(rootView);
  }
}
