/*
 * Gives typed access to a state block's action text, icon and message text inside a LinearLayout
 * root. bind looks each one up in a set order and throws a NullPointerException naming the first
 * one missing. The panel and project-fragment bindings also call it to wrap their nested state
 * views.
 */
package syvinix.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valreria.syvinix.impl.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalbeRiaStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView text;

  private CalbeRiaStateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView action, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalbeRiaStateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after a break names exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.task_skill_state_action;
      AppCompatTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.task_skill_state_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.task_skill_state_text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new CalbeRiaStateBinding((LinearLayout) rootView, action, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
