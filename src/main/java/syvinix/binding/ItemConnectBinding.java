/*
 * Gives typed references to the views of a row with a left icon stack, a name, and an end area
 * holding an action with text and arrow plus a switch of a custom type. bind takes an already
 * inflated ConstraintLayout root, finds eleven required children by ID in a fixed order, and
 * throws a NullPointerException naming the first missing one. Every field is non-null once bind
 * returns, so callers can set text, images and switch state without checks.
 */
package syvinix.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.view.item.CustomSwitchCompat;
import com.valreria.syvinix.impl.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout connectAction;

  @NonNull
  public final AppCompatImageView connectArrow;

  /**
   * Declared as CustomSwitchCompat, so the view under this ID must be that class or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final CustomSwitchCompat connectSwitch;

  @NonNull
  public final AppCompatTextView connectText;

  /**
   * Found under item_divider, the same ID the device-authorizing row and the project item use for
   * their divider.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final FrameLayout endContainer;

  /**
   * Only leftIcon is a SimpleDraweeView; the two border fields are plain Views, so a view of any
   * class with those IDs passes the check.
   */
  @NonNull
  public final SimpleDraweeView leftIcon;

  @NonNull
  public final View leftIconBorder;

  /**
   * The icon and its borders are looked up from the row root and not from this container, so bind
   * does not check how they are nested.
   */
  @NonNull
  public final FrameLayout leftIconContainer;

  @NonNull
  public final View leftIconOuterBorder;

  @NonNull
  public final TextView mainName;

  private ItemConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout connectAction, @NonNull AppCompatImageView connectArrow,
      @NonNull CustomSwitchCompat connectSwitch, @NonNull AppCompatTextView connectText,
      @NonNull View itemDivider, @NonNull FrameLayout endContainer,
      @NonNull SimpleDraweeView leftIcon, @NonNull View leftIconBorder,
      @NonNull FrameLayout leftIconContainer, @NonNull View leftIconOuterBorder,
      @NonNull TextView mainName) {
    this.rootView = rootView;
    this.connectAction = connectAction;
    this.connectArrow = connectArrow;
    this.connectSwitch = connectSwitch;
    this.connectText = connectText;
    this.itemDivider = itemDivider;
    this.endContainer = endContainer;
    this.leftIcon = leftIcon;
    this.leftIconBorder = leftIconBorder;
    this.leftIconContainer = leftIconContainer;
    this.leftIconOuterBorder = leftIconOuterBorder;
    this.mainName = mainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectBinding bind(@NonNull View rootView) {
    // id carries the ID being looked up, and after a break it names the missing view. Lookups run
    // in field order, so with both item_connect_switch and item_main_name absent the error names
    // the switch.
    int id;
    missingId: {
      id = R.id.item_connect_action;
      LinearLayout connectAction = ViewBindings.findChildViewById(rootView, id);
      if (connectAction == null) {
        break missingId;
      }

      id = R.id.item_connect_arrow;
      AppCompatImageView connectArrow = ViewBindings.findChildViewById(rootView, id);
      if (connectArrow == null) {
        break missingId;
      }

      id = R.id.item_connect_switch;
      CustomSwitchCompat connectSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectSwitch == null) {
        break missingId;
      }

      id = R.id.item_connect_text;
      AppCompatTextView connectText = ViewBindings.findChildViewById(rootView, id);
      if (connectText == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_end_container;
      FrameLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.item_left_icon;
      SimpleDraweeView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.item_left_icon_border;
      View leftIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftIconBorder == null) {
        break missingId;
      }

      id = R.id.item_left_icon_container;
      FrameLayout leftIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftIconContainer == null) {
        break missingId;
      }

      id = R.id.item_left_icon_outer_border;
      View leftIconOuterBorder = ViewBindings.findChildViewById(rootView, id);
      if (leftIconOuterBorder == null) {
        break missingId;
      }

      id = R.id.item_main_name;
      TextView mainName = ViewBindings.findChildViewById(rootView, id);
      if (mainName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout fails
      // the cast.
      return new ItemConnectBinding((ConstraintLayout) rootView, connectAction, connectArrow,
          connectSwitch, connectText, itemDivider, endContainer, leftIcon, leftIconBorder,
          leftIconContainer, leftIconOuterBorder, mainName);
    }
    // getResourceName turns the int ID into a name such as package:id/item_connect_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
