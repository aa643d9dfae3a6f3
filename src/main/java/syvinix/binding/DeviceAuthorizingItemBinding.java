/*
 * Gives typed references to the views of a row laid out in a ConstraintLayout: text fields, icons,
 * a SimpleDraweeView image, a custom loading view, a divider, a barrier and a status badge with
 * its own icon and text. There is no inflate method, so callers pass an already inflated row to
 * bind. bind checks twelve child IDs in a fixed order and throws a NullPointerException naming the
 * first one absent. Only after every check passes is the binding built.
 */
package syvinix.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.calberia.ui.PcDeviceAuthorizingLoadingView;
import com.valreria.syvinix.impl.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DeviceAuthorizingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  /**
   * The barrier is kept like any other child and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView endLabel;

  /**
   * The lookup result is assigned to this custom type, so a view with this ID that has a different
   * class fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final PcDeviceAuthorizingLoadingView endLoading;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final TextView mainName;

  @NonNull
  public final SimpleDraweeView productIcon;

  /**
   * statusBadge is the container, but statusBadgeIcon and statusBadgeText are looked up against
   * the row root and not inside the badge, so any descendant with those IDs passes the check.
   */
  @NonNull
  public final LinearLayout statusBadge;

  @NonNull
  public final ImageView statusBadgeIcon;

  @NonNull
  public final TextView statusBadgeText;

  private DeviceAuthorizingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull View divider, @NonNull Barrier endBarrier,
      @NonNull ImageView endIcon, @NonNull TextView endLabel,
      @NonNull PcDeviceAuthorizingLoadingView endLoading, @NonNull AppCompatImageView leftIcon,
      @NonNull TextView mainName, @NonNull SimpleDraweeView productIcon,
      @NonNull LinearLayout statusBadge, @NonNull ImageView statusBadgeIcon,
      @NonNull TextView statusBadgeText) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.endBarrier = endBarrier;
    this.endIcon = endIcon;
    this.endLabel = endLabel;
    this.endLoading = endLoading;
    this.leftIcon = leftIcon;
    this.mainName = mainName;
    this.productIcon = productIcon;
    this.statusBadge = statusBadge;
    this.statusBadgeIcon = statusBadgeIcon;
    this.statusBadgeText = statusBadgeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAuthorizingItemBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress. A break leaves it pointing at the missing view, and
    // getResourceName turns that into a readable name of the form package:id/item_end_label.
    int id;
    missingId: {
      id = R.id.item_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.item_end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.item_end_label;
      TextView endLabel = ViewBindings.findChildViewById(rootView, id);
      if (endLabel == null) {
        break missingId;
      }

      id = R.id.item_end_loading;
      PcDeviceAuthorizingLoadingView endLoading = ViewBindings.findChildViewById(rootView, id);
      if (endLoading == null) {
        break missingId;
      }

      id = R.id.item_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.item_main_name;
      TextView mainName = ViewBindings.findChildViewById(rootView, id);
      if (mainName == null) {
        break missingId;
      }

      id = R.id.item_product_icon;
      SimpleDraweeView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      id = R.id.item_status_badge;
      LinearLayout statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.item_status_badge_icon;
      ImageView statusBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeIcon == null) {
        break missingId;
      }

      id = R.id.item_status_badge_text;
      TextView statusBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (statusBadgeText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DeviceAuthorizingItemBinding((ConstraintLayout) rootView, description, divider,
          endBarrier, endIcon, endLabel, endLoading, leftIcon, mainName, productIcon, statusBadge,
          statusBadgeIcon, statusBadgeText);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
