/*
 * Wraps an already inflated header view as a ViewBinding with no child fields. There is no
 * inflate, so callers bind a view they found themselves.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/** The binding of a bottom sheet's header, the view included under the sheet's header id. */
public final class BottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BottomSheetHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderBinding bind(@NonNull View rootView) {
    // The check stays despite @NonNull, since Java callers can still pass null. It throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BottomSheetHeaderBinding(rootView);
  }
}
