/*
 * Binds an already inflated floating-controls view with a FrameLayout root, giving typed access to
 * its bottom button, fast-scroll button, back button with its container and the back-to-chat text.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind,
 * which checks the five children in alphabetical id order and throws for the first absent one.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.component.bottom.floating.button.DradeNexButton;
import com.valreria.evdanix.view.FastScrollButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastScrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DradeNexButton bottomButton;

  @NonNull
  public final LinearLayout fastBackButton;

  @NonNull
  public final LinearLayout fastBackButtonContainer;

  @NonNull
  public final FastScrollButton fastButton;

  @NonNull
  public final TextView backToChatText;

  private FastScrollBinding(@NonNull FrameLayout rootView,
      @NonNull DradeNexButton bottomButton, @NonNull LinearLayout fastBackButton,
      @NonNull LinearLayout fastBackButtonContainer, @NonNull FastScrollButton fastButton,
      @NonNull TextView backToChatText) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.fastBackButton = fastBackButton;
    this.fastBackButtonContainer = fastBackButtonContainer;
    this.fastButton = fastButton;
    this.backToChatText = backToChatText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastScrollBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      // Cast to DradeNexButton, so a view of another class under this id throws
      // ClassCastException rather than returning null.
      id = R.id.bottom_button;
      DradeNexButton bottomButton = (DradeNexButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // fast_back_button and fast_back_button_container are separate ids, both required and both
      // cast to LinearLayout.
      id = R.id.fast_back_button;
      LinearLayout fastBackButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fastBackButton == null) {
        break missingId;
      }

      id = R.id.fast_back_button_container;
      LinearLayout fastBackButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fastBackButtonContainer == null) {
        break missingId;
      }

      id = R.id.fast_button;
      FastScrollButton fastButton = (FastScrollButton) ViewBindings.findChildViewById(rootView, id);
      if (fastButton == null) {
        break missingId;
      }

      // The text field is named backToChatText but is looked up under R.id.tv_back_to_chat.
      id = R.id.tv_back_to_chat;
      TextView backToChatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (backToChatText == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; it is evaluated only once all five children are found.
      return new FastScrollBinding((FrameLayout) rootView, bottomButton, fastBackButton,
          fastBackButtonContainer, fastButton, backToChatText);
    }
    // For example, if fast_button is absent, the earlier three lookups pass, id is
    // R.id.fast_button and the message names it; tv_back_to_chat is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
