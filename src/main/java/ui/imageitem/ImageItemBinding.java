/*
 * Binds the seven child views of an image item layout to public final fields: centre icon, image,
 * mask, operation button, progress area, circular progress and progress tip. bind looks up each
 * view by ID under a root view and builds the binding only when all are found. Otherwise it throws
 * NullPointerException with the resource name of the first missing ID. inflate checks the parent,
 * runs the inflation through ApiProxy and then calls bind, so every binding passes through the
 * same checks.
 */
package ui.imageitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norriren.component.universe_design.imagelist.R;
import com.norriren.component.universe_design.progress.UDProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import view.ApiProxy;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageMask;

  @NonNull
  public final ImageView operationButton;

  @NonNull
  public final LinearLayout progressArea;

  @NonNull
  public final UDProgress progressCircular;

  @NonNull
  public final TextView progressTip;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ImageItemBinding(@NonNull View rootView, @NonNull ImageView centerIcon,
      @NonNull ImageView image, @NonNull FrameLayout imageMask,
      @NonNull ImageView operationButton, @NonNull LinearLayout progressArea,
      @NonNull UDProgress progressCircular, @NonNull TextView progressTip) {
    this.rootView = rootView;
    this.centerIcon = centerIcon;
    this.image = image;
    this.imageMask = imageMask;
    this.operationButton = operationButton;
    this.progressArea = progressArea;
    this.progressCircular = progressCircular;
    this.progressTip = progressTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each lookup sets it first, so after a break it names the view
    // that was missing.
    int id;
    // Labeled block: any missing view breaks out to the error path below, skipping the return.
    missingId: {
      // Lookups run in this fixed order, so if several views are missing the error names the
      // earliest one, for example center_icon before image.
      id = R.ViewIds.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.image_mask;
      FrameLayout imageMask = ViewBindings.findChildViewById(rootView, id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.ViewIds.operation_button;
      ImageView operationButton = ViewBindings.findChildViewById(rootView, id);
      if (operationButton == null) {
        break missingId;
      }

      id = R.ViewIds.progress_area;
      LinearLayout progressArea = ViewBindings.findChildViewById(rootView, id);
      if (progressArea == null) {
        break missingId;
      }

      id = R.ViewIds.progress_circular;
      UDProgress progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.ViewIds.progress_tip;
      TextView progressTip = ViewBindings.findChildViewById(rootView, id);
      if (progressTip == null) {
        break missingId;
      }

      return new ImageItemBinding(rootView, centerIcon, image, imageMask, operationButton,
          progressArea, progressCircular, progressTip);
    }
    // Turns the numeric ID into its resource name for a readable message, for example one ending
    // in progress_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at runtime, so a null parent fails here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into parent, so parent itself is bound as the root.
    ApiProxy.inflateView(inflater, R.layout.ud_view_image_item, parent);
    // After inflation the parent must contain all seven IDs, or bind throws NullPointerException
    // naming the first missing one.
    return bind(parent);
  }
}
