/*
 * Binds the search reference component, whose root is a LinearLayout. inflate builds it from its
 * layout, attaches it to parent only when asked, and passes the new root to bind. bind looks up
 * the arrow, title row, mask and shimmer title children and fills referenceContainer with the root
 * itself, so that field and getRoot return the same view. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valreria.evdanix.chat.layout.widget.ShimmerTextView;
import com.valreria.chat.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class SearchReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llReferenceTitle;

  /**
   * Not filled by a child lookup: bind assigns the root view here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout referenceContainer;

  @NonNull
  public final View maskReferenceTitle;

  @NonNull
  public final ShimmerTextView tvReferenceTitle;

  private SearchReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llReferenceTitle,
      @NonNull LinearLayout referenceContainer, @NonNull View maskReferenceTitle,
      @NonNull ShimmerTextView tvReferenceTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llReferenceTitle = llReferenceTitle;
    this.referenceContainer = referenceContainer;
    this.maskReferenceTitle = maskReferenceTitle;
    this.tvReferenceTitle = tvReferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchReferenceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_reference_title;
      LinearLayout llReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (llReferenceTitle == null) {
        break missingId;
      }

      // The cast sits between lookups. A non-LinearLayout root with ivArrow missing still reports
      // the missing id, while one with both earlier children present throws ClassCastException
      // here before mask_reference_title is checked.
      LinearLayout referenceContainer = (LinearLayout) rootView;

      id = R.id.mask_reference_title;
      View maskReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (maskReferenceTitle == null) {
        break missingId;
      }

      id = R.id.tv_reference_title;
      ShimmerTextView tvReferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      return new SearchReferenceBinding((LinearLayout) rootView, ivArrow, llReferenceTitle,
          referenceContainer, maskReferenceTitle, tvReferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // False is always passed to the helper, so attachment happens only through the addView below,
    // and bind runs on the new root, not on parent.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_component_search_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
