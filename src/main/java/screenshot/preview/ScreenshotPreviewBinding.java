/*
 * Gives typed access to the views of the screenshot preview layout: the inflate methods build the
 * view tree and pass it to bind. bind looks up the cover image, main image and inner container by
 * ID and fails fast if any is absent.
 */
package screenshot.preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.lark.security.screen.protect.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ScreenshotPreviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView coverView;

  public final AppCompatImageView imageView;

  public final ConstraintLayout previewContainer;

  private ScreenshotPreviewBinding(ConstraintLayout rootView,
      AppCompatImageView coverView, AppCompatImageView imageView,
      ConstraintLayout previewContainer) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.imageView = imageView;
    this.previewContainer = previewContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenshotPreviewBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks straight to the error path, where id still holds the ID tried
    // last, so the message names exactly the missing view.
    missingId: {
      id = R.id.coverView;
      AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException.
      return new ScreenshotPreviewBinding((ConstraintLayout) rootView, coverView, imageView,
          previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ScreenshotPreviewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  public static ScreenshotPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and the root is added by hand below, so a true attachToParent needs a
    // non-null parent or addView throws.
    View root = ApiProxy.inflate(inflater, R.layout.activity_screenshot_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
