/*
 * Holds typed references to the views of a panel layout made of a header, a progress bar, a list
 * and a nested state block, so callers reach them without repeated lookups. inflate builds the
 * layout and hands the root to bind. bind finds each required child by ID, wraps the header and
 * state children in their own binding objects, and throws an exception naming the first ID it
 * cannot find. The root must be a LinearLayout.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.syvinix.impl.R;
import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalbeRiaPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomSheetHeaderBinding header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Wraps the nested state view; its own bind has already checked that the action, icon and text
   * children exist.
   */
  @NonNull
  public final CalbeRiaStateBinding state;

  private CalbeRiaPanelBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetHeaderBinding header, @NonNull ProgressBar loading,
      @NonNull RecyclerView recycler, @NonNull CalbeRiaStateBinding state) {
    this.rootView = rootView;
    this.header = header;
    this.loading = loading;
    this.recycler = recycler;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalbeRiaPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call is passed false for attachment, and the root is added here instead when
    // attachToParent is true, so parent must then be non-null or addView throws
    // NullPointerException.
    View root = ApiProxy.inflate(inflater, R.layout.valreria_fragment_task_skill_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalbeRiaPanelBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the ID that was not found.
    // Lookups run in a fixed order, so if both loading and recycler are absent the error names
    // only the loading ID.
    int id;
    missingId: {
      id = R.id.task_skill_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BottomSheetHeaderBinding binding_header = BottomSheetHeaderBinding.bind(header);

      id = R.id.task_skill_loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.task_skill_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.task_skill_state;
      View state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }
      // If the state view lacks one of its own children, the exception thrown there propagates out
      // of this method and names that inner ID.
      CalbeRiaStateBinding binding_state = CalbeRiaStateBinding.bind(state);

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new CalbeRiaPanelBinding((LinearLayout) rootView, binding_header, loading, recycler,
          binding_state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
