/*
 * Wraps the views of one inflated card layout so callers reach them as typed final fields instead
 * of repeated id lookups. inflate creates the view tree and hands it to bind. bind resolves a grid
 * container, four image views each paired with a ViewStub, and a text view by id, then builds the
 * binding through the private constructor. Any absent view stops bind with a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.plugin.image4.view.ImageViewWithLastMotion;
import util.LayoutInflaterHelper;

public final class Image4CardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout imageContainer;

  @NonNull
  public final ImageViewWithLastMotion img4No1;

  @NonNull
  public final ViewStub img4No1Loading;

  @NonNull
  public final ImageViewWithLastMotion img4No2;

  @NonNull
  public final ViewStub img4No2Loading;

  @NonNull
  public final ImageViewWithLastMotion img4No3;

  @NonNull
  public final ViewStub img4No3Loading;

  @NonNull
  public final ImageViewWithLastMotion img4No4;

  @NonNull
  public final ViewStub img4No4Loading;

  @NonNull
  public final TextView regenerateBtn;

  /**
   * Private, so every instance comes from bind, and only after each child view has been found.
   */
  private Image4CardBinding(@NonNull LinearLayout rootView, @NonNull GridLayout imageContainer,
      @NonNull ImageViewWithLastMotion img4No1, @NonNull ViewStub img4No1Loading,
      @NonNull ImageViewWithLastMotion img4No2, @NonNull ViewStub img4No2Loading,
      @NonNull ImageViewWithLastMotion img4No3, @NonNull ViewStub img4No3Loading,
      @NonNull ImageViewWithLastMotion img4No4, @NonNull ViewStub img4No4Loading,
      @NonNull TextView regenerateBtn) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.img4No1 = img4No1;
    this.img4No1Loading = img4No1Loading;
    this.img4No2 = img4No2;
    this.img4No2Loading = img4No2Loading;
    this.img4No3 = img4No3;
    this.img4No3Loading = img4No3Loading;
    this.img4No4 = img4No4;
    this.img4No4Loading = img4No4Loading;
    this.regenerateBtn = regenerateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Image4CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The helper is always told not to attach. Attaching is done below with addView only when
    // attachToParent is true, so a null parent with attachToParent true fails with a
    // NullPointerException.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_image4_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Image4CardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before searching, so a break leaves id holding the first id that was
    // not found. The order of these steps decides which name is reported when several views are
    // absent: with img4_no1 and regenerate_btn both missing, only img4_no1 is named.
    missingId: {
      id = R.id.image_4_container;
      GridLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.img4_no1;
      ImageViewWithLastMotion img4No1 = ViewBindings.findChildViewById(rootView, id);
      if (img4No1 == null) {
        break missingId;
      }

      id = R.id.img4_no1_loading;
      ViewStub img4No1Loading = ViewBindings.findChildViewById(rootView, id);
      if (img4No1Loading == null) {
        break missingId;
      }

      id = R.id.img4_no2;
      ImageViewWithLastMotion img4No2 = ViewBindings.findChildViewById(rootView, id);
      if (img4No2 == null) {
        break missingId;
      }

      id = R.id.img4_no2_loading;
      ViewStub img4No2Loading = ViewBindings.findChildViewById(rootView, id);
      if (img4No2Loading == null) {
        break missingId;
      }

      id = R.id.img4_no3;
      ImageViewWithLastMotion img4No3 = ViewBindings.findChildViewById(rootView, id);
      if (img4No3 == null) {
        break missingId;
      }

      id = R.id.img4_no3_loading;
      ViewStub img4No3Loading = ViewBindings.findChildViewById(rootView, id);
      if (img4No3Loading == null) {
        break missingId;
      }

      id = R.id.img4_no4;
      ImageViewWithLastMotion img4No4 = ViewBindings.findChildViewById(rootView, id);
      if (img4No4 == null) {
        break missingId;
      }

      id = R.id.img4_no4_loading;
      ViewStub img4No4Loading = ViewBindings.findChildViewById(rootView, id);
      if (img4No4Loading == null) {
        break missingId;
      }

      id = R.id.regenerate_btn;
      TextView regenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (regenerateBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new Image4CardBinding((LinearLayout) rootView, imageContainer, img4No1, img4No1Loading,
          img4No2, img4No2Loading, img4No3, img4No3Loading, img4No4, img4No4Loading,
          regenerateBtn);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
