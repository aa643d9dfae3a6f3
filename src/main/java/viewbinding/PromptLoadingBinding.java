/*
 * View binding for a loading prompt layout holding two constraint containers and ten image views.
 * bind looks up twelve child views of the given root by resource id in a fixed order. It stops at
 * the first one that is absent and throws a NullPointerException naming that id's resource.
 * inflate passes the layout and the parent to LayoutInflateHelper, then binds the parent itself,
 * so the parent becomes the binding's root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

import inflation.LayoutInflateHelper;

public final class PromptLoadingBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView firstImage1;

  @NonNull
  public final AppCompatImageView firstImage2;

  @NonNull
  public final AppCompatImageView firstImage3;

  @NonNull
  public final AppCompatImageView firstImage4;

  @NonNull
  public final AppCompatImageView firstImage5;

  @NonNull
  public final AppCompatImageView firstImage6;

  @NonNull
  public final ConstraintLayout firstMetContainer;

  @NonNull
  public final AppCompatImageView loadingImage1;

  @NonNull
  public final AppCompatImageView loadingImage2;

  @NonNull
  public final AppCompatImageView loadingImage3;

  @NonNull
  public final AppCompatImageView loadingImage4;

  /**
   * Whatever view bind received; after inflate this is the parent group, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout wcbContainer;

  private PromptLoadingBinding(@NonNull View rootView, @NonNull AppCompatImageView firstImage1,
      @NonNull AppCompatImageView firstImage2, @NonNull AppCompatImageView firstImage3,
      @NonNull AppCompatImageView firstImage4, @NonNull AppCompatImageView firstImage5,
      @NonNull AppCompatImageView firstImage6, @NonNull ConstraintLayout firstMetContainer,
      @NonNull AppCompatImageView loadingImage1, @NonNull AppCompatImageView loadingImage2,
      @NonNull AppCompatImageView loadingImage3, @NonNull AppCompatImageView loadingImage4,
      @NonNull ConstraintLayout wcbContainer) {
    this.rootView = rootView;
    this.firstImage1 = firstImage1;
    this.firstImage2 = firstImage2;
    this.firstImage3 = firstImage3;
    this.firstImage4 = firstImage4;
    this.firstImage5 = firstImage5;
    this.firstImage6 = firstImage6;
    this.firstMetContainer = firstMetContainer;
    this.loadingImage1 = loadingImage1;
    this.loadingImage2 = loadingImage2;
    this.loadingImage3 = loadingImage3;
    this.loadingImage4 = loadingImage4;
    this.wcbContainer = wcbContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind, which after inflate is the caller's parent.
    return rootView;
  }

  @NonNull
  public static PromptLoadingBinding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup fails and the labeled block is left, the
    // code after it reports exactly that id.
    int id;
    // Lookups run in a fixed order: loading_1 to loading_4, the two containers, then
    // loading_first_1 to loading_first_6, and only the first missing view is reported. For
    // example, if loading_3 is absent, loading_1 and loading_2 are found, id is left at
    // R.id.loading_3, and the exception names that resource even if later views are missing too.
    missingId: {
      id = R.id.loading_1;
      AppCompatImageView loadingImage1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage1 == null) {
        break missingId;
      }

      id = R.id.loading_2;
      AppCompatImageView loadingImage2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage2 == null) {
        break missingId;
      }

      id = R.id.loading_3;
      AppCompatImageView loadingImage3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage3 == null) {
        break missingId;
      }

      id = R.id.loading_4;
      AppCompatImageView loadingImage4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage4 == null) {
        break missingId;
      }

      id = R.id.loading_container_first_met;
      ConstraintLayout firstMetContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstMetContainer == null) {
        break missingId;
      }

      id = R.id.loading_container_wcb;
      ConstraintLayout wcbContainer = ViewBindings.findChildViewById(rootView, id);
      if (wcbContainer == null) {
        break missingId;
      }

      id = R.id.loading_first_1;
      AppCompatImageView firstImage1 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage1 == null) {
        break missingId;
      }

      id = R.id.loading_first_2;
      AppCompatImageView firstImage2 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage2 == null) {
        break missingId;
      }

      id = R.id.loading_first_3;
      AppCompatImageView firstImage3 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage3 == null) {
        break missingId;
      }

      id = R.id.loading_first_4;
      AppCompatImageView firstImage4 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage4 == null) {
        break missingId;
      }

      id = R.id.loading_first_5;
      AppCompatImageView firstImage5 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage5 == null) {
        break missingId;
      }

      id = R.id.loading_first_6;
      AppCompatImageView firstImage6 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the arguments follow the constructor's
      // order, not the lookup order.
      return new PromptLoadingBinding(rootView, firstImage1, firstImage2, firstImage3, firstImage4,
          firstImage5, firstImage6, firstMetContainer, loadingImage1, loadingImage2, loadingImage3,
          loadingImage4, wcbContainer);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PromptLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here, before any
    // inflation.
    if (parent == null) throw new NullPointerException("parent");
    LayoutInflateHelper.inflate(inflater, R.layout.valreria_prompt_loading, parent);
    // bind searches the parent, so the inflated views must end up as descendants of parent, or
    // bind throws for the first one it cannot find.
    return bind(parent);
  }
}
