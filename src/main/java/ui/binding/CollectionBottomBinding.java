/*
 * Binds an already inflated bottom-bar view, since there is no inflate method here, and exposes
 * its continue-chat button and normal bottom layout, with the root offered both through getRoot
 * and as rootLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectionBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueChatButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout normalBottomLayout;

  private CollectionBottomBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueChatButton, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout normalBottomLayout) {
    this.rootView = rootView;
    this.continueChatButton = continueChatButton;
    this.rootLayout = rootLayout;
    this.normalBottomLayout = normalBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.collection_continue_chat;
      Button continueChatButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueChatButton == null) {
        break missingId;
      }

      // This cast runs only after the button lookup succeeds, so a missing button is reported
      // before a root that is not a LinearLayout would throw ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.normal_bottom_collection_layout;
      LinearLayout normalBottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalBottomLayout == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the private root and once as the public
      // rootLayout field.
      return new CollectionBottomBinding(rootLayout, continueChatButton, rootLayout,
          normalBottomLayout);
    }
    // Names whichever of the two ids was tried last, collection_continue_chat or
    // normal_bottom_collection_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
