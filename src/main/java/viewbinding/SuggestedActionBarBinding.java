/*
 * Wraps an already inflated layout with a LinearLayout root, exposing the suggested action bar and
 * a divider view; bind is the only entry point. It looks up the two children in order and throws a
 * NullPointerException naming the first id it does not find.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valreria.chat.common.R;
import com.valreria.common_ui.view.SuggestedActionBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuggestedActionBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuggestedActionBar inputSuggestActionBar;

  @NonNull
  public final View inputSuggestedActionDivider;

  private SuggestedActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull SuggestedActionBar inputSuggestActionBar, @NonNull View inputSuggestedActionDivider) {
    this.rootView = rootView;
    this.inputSuggestActionBar = inputSuggestActionBar;
    this.inputSuggestedActionDivider = inputSuggestedActionDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedActionBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.input_suggest_action_bar;
      SuggestedActionBar inputSuggestActionBar = ViewBindings.findChildViewById(rootView, id);
      if (inputSuggestActionBar == null) {
        break missingId;
      }

      // The divider is looked up only once the action bar is found, so when both are absent the
      // message names input_suggest_action_bar.
      id = R.id.input_suggested_action_divider;
      View inputSuggestedActionDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputSuggestedActionDivider == null) {
        break missingId;
      }

      // The root cast comes after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here instead.
      return new SuggestedActionBarBinding((LinearLayout) rootView, inputSuggestActionBar,
          inputSuggestedActionDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
