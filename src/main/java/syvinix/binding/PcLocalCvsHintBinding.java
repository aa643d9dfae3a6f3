/*
 * Binds a layout whose ConstraintLayout root holds a single required hint TextView. inflate builds
 * the layout, adds it to parent when asked, and passes the root to bind. bind finds the text view
 * by ID and throws a NullPointerException naming that ID if it is absent.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.syvinix.impl.R;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PcLocalCvsHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvsHint;

  private PcLocalCvsHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cvsHint) {
    this.rootView = rootView;
    this.cvsHint = cvsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcLocalCvsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below and not by the inflate call, so parent must be
    // non-null whenever attachToParent is true.
    View root = ApiProxy.inflate(inflater, R.layout.valreria_layout_pc_local_cvs_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcLocalCvsHintBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the failure path is written inline.
    int id = R.id.tv_pc_local_cvs_hint;
    TextView cvsHint = ViewBindings.findChildViewById(rootView, id);
    if (cvsHint == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout or this cast throws ClassCastException.
    return new PcLocalCvsHintBinding((ConstraintLayout) rootView, cvsHint);
  }
}
