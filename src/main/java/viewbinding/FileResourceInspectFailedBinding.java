/*
 * Wraps an already inflated view whose root is a FrameLayout holding one required text child. bind
 * is the only way to build it, and it throws a NullPointerException naming the id if that child is
 * absent.
 */
package viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileResourceInspectFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView fileResourceInspectFailedTxt;

  private FileResourceInspectFailedBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView fileResourceInspectFailedTxt) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fileResourceInspectFailedTxt = fileResourceInspectFailedTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileResourceInspectFailedBinding bind(@NonNull View rootView) {
    int id;
    // The cast runs before the child lookup, so a root of another type throws ClassCastException
    // before any missing-id check. rootLayout and rootView end up as the same object.
    FrameLayout rootLayout = (FrameLayout) rootView;
    id = R.id.file_resource_inspect_failed_txt;
    AppCompatTextView fileResourceInspectFailedTxt = ViewBindings.findChildViewById(rootView, id);
    if (fileResourceInspectFailedTxt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FileResourceInspectFailedBinding((FrameLayout) rootView, rootLayout,
        fileResourceInspectFailedTxt);
  }
}
