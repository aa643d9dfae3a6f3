/*
 * Wraps a tab layout whose root is a ConstraintLayout holding a single TextView. Both inflate
 * overloads build the tree through ApiProxy.inflateView and hand the new root to bind, which looks
 * up the text view by ID and throws at once if it is absent. Callers read tabName directly and use
 * getRoot to place the tab.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.voice_setting.impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class MultiTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabName;

  private MultiTabViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the tab root rather than parent; when
    // attachToParent is true, parent must be non-null because it is used directly below.
    View view = ApiProxy.inflateView(inflater, R.layout.valreria_multi_tab_view, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static MultiTabViewBinding bind(@NonNull View rootView) {

    int id = R.id.tab_name;
    TextView tabName = ViewBindings.findChildViewById(rootView, id);
    if (tabName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MultiTabViewBinding((ConstraintLayout) rootView, tabName);
  }
}
