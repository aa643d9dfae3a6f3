/*
 * Gives typed access to the expand-all layout's text view and its divider image. inflate passes
 * the layout and the parent to ApiProxy.inflateIntoParent and then binds the parent itself, so the
 * parent is the root. bind throws, naming the first id it cannot find, before any binding is
 * built.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;
import view.ApiProxy;

public final class ExpandAllThinkBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate, this is the parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView expandAllThink;

  @NonNull
  public final AppCompatImageView viewDivider;

  private ExpandAllThinkBinding(@NonNull View rootView, @NonNull TextView expandAllThink,
      @NonNull AppCompatImageView viewDivider) {
    this.rootView = rootView;
    this.expandAllThink = expandAllThink;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandAllThinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, naming the argument, before ApiProxy is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_layout_expend_all_think, parent);
    return bind(parent);
  }

  @NonNull
  public static ExpandAllThinkBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // expand_all_think is checked first. If it is absent, id keeps that value and view_divider is
    // never looked up, so the message names only expand_all_think.
    missingId: {
      id = R.ResourceIds.expand_all_think;
      TextView expandAllThink = ViewBindings.findChildViewById(rootView, id);
      if (expandAllThink == null) {
        break missingId;
      }

      id = R.ResourceIds.view_divider;
      AppCompatImageView viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ExpandAllThinkBinding(rootView, expandAllThink, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
