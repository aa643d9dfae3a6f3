/*
 * Gives typed access to a non-compliance notice: a LinearLayout root holding an image and a text.
 * inflate creates a standalone root through ApiProxy.inflateView with attach set to false, appends
 * it to the parent only when attachToParent is true, and binds the new root. bind looks up the
 * image and then the text, and throws with the first missing id's name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;
import view.ApiProxy;

public final class ImageNonComplianceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot needs no cast. It is set from the cast of the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView nonComplianceImg;

  @NonNull
  public final AppCompatTextView nonComplianceTxt;

  private ImageNonComplianceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView nonComplianceImg, @NonNull AppCompatTextView nonComplianceTxt) {
    this.rootView = rootView;
    this.nonComplianceImg = nonComplianceImg;
    this.nonComplianceTxt = nonComplianceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageNonComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView adds the root as the parent's last
    // child. The binding wraps the new root in both cases, not the parent.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_layout_image_non_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageNonComplianceBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // non_compliance_img is checked before non_compliance_txt. If the image is missing, id stays
    // on non_compliance_img and the text is never searched.
    missingId: {
      id = R.ResourceIds.non_compliance_img;
      AppCompatImageView nonComplianceImg = ViewBindings.findChildViewById(rootView, id);
      if (nonComplianceImg == null) {
        break missingId;
      }

      id = R.ResourceIds.non_compliance_txt;
      AppCompatTextView nonComplianceTxt = ViewBindings.findChildViewById(rootView, id);
      if (nonComplianceTxt == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout throws ClassCastException, but only
      // after both children were found.
      return new ImageNonComplianceBinding((LinearLayout) rootView, nonComplianceImg,
          nonComplianceTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
