/*
 * Holds typed references to a project screen built on a ConstraintLayout: a header, a section, a
 * list container and RecyclerView, a state block, a fixed action layout and two project items.
 * bind looks up eight children in a fixed order and wraps four of them in their own bindings. A
 * missing grandchild inside a project item or the state block therefore throws from that nested
 * bind before later IDs here are checked. inflate creates the layout and routes it to bind.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valreria.syvinix.impl.R;
import app.ui.binding2.BottomSheetHeaderBinding;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProjectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clearProjectItem and createProjectItem use the same item binding class, so each is a separate
   * TaskProjectItemBinding over its own subtree with its own content, icons, name and divider.
   */
  @NonNull
  public final TaskProjectItemBinding clearProjectItem;

  @NonNull
  public final TaskProjectItemBinding createProjectItem;

  @NonNull
  public final LinearLayout projectFixedActions;

  @NonNull
  public final BottomSheetHeaderBinding projectHeader;

  @NonNull
  public final FrameLayout projectListContainer;

  @NonNull
  public final ConstraintLayout projectSection;

  @NonNull
  public final CalbeRiaStateBinding projectState;

  @NonNull
  public final RecyclerView rvProjects;

  private ProjectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskProjectItemBinding clearProjectItem,
      @NonNull TaskProjectItemBinding createProjectItem,
      @NonNull LinearLayout projectFixedActions, @NonNull BottomSheetHeaderBinding projectHeader,
      @NonNull FrameLayout projectListContainer, @NonNull ConstraintLayout projectSection,
      @NonNull CalbeRiaStateBinding projectState, @NonNull RecyclerView rvProjects) {
    this.rootView = rootView;
    this.clearProjectItem = clearProjectItem;
    this.createProjectItem = createProjectItem;
    this.projectFixedActions = projectFixedActions;
    this.projectHeader = projectHeader;
    this.projectListContainer = projectListContainer;
    this.projectSection = projectSection;
    this.projectState = projectState;
    this.rvProjects = rvProjects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call is given false for attachment; attachToParent true with a null parent
    // throws from addView.
    View root = ApiProxy.inflate(inflater, R.layout.valreria_fragment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the message after a break names the missing view.
    // Because nested binds run inline, a missing item_content inside the clear item throws from
    // TaskProjectItemBinding.bind with that inner ID before create_project_item is looked up.
    int id;
    missingId: {
      id = R.id.clear_project_item;
      View clearProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (clearProjectItem == null) {
        break missingId;
      }
      // TaskProjectItemBinding.bind searches from this item's root, so its IDs such as
      // item_divider resolve within this item and not elsewhere in the fragment.
      TaskProjectItemBinding binding_clearProjectItem = TaskProjectItemBinding.bind(clearProjectItem);

      id = R.id.create_project_item;
      View createProjectItem = ViewBindings.findChildViewById(rootView, id);
      if (createProjectItem == null) {
        break missingId;
      }
      TaskProjectItemBinding binding_createProjectItem = TaskProjectItemBinding.bind(createProjectItem);

      id = R.id.project_fixed_actions;
      LinearLayout projectFixedActions = ViewBindings.findChildViewById(rootView, id);
      if (projectFixedActions == null) {
        break missingId;
      }

      id = R.id.project_header;
      View projectHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectHeader == null) {
        break missingId;
      }
      BottomSheetHeaderBinding binding_projectHeader = BottomSheetHeaderBinding.bind(projectHeader);

      id = R.id.project_list_container;
      FrameLayout projectListContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectListContainer == null) {
        break missingId;
      }

      id = R.id.project_section;
      ConstraintLayout projectSection = ViewBindings.findChildViewById(rootView, id);
      if (projectSection == null) {
        break missingId;
      }

      id = R.id.project_state;
      View projectState = ViewBindings.findChildViewById(rootView, id);
      if (projectState == null) {
        break missingId;
      }
      // A state view missing its action, icon or text throws from CalbeRiaStateBinding.bind with
      // the inner ID.
      CalbeRiaStateBinding binding_projectState = CalbeRiaStateBinding.bind(projectState);

      id = R.id.rv_projects;
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      // Reached only after all eight lookups and the nested binds succeed; the root must be a
      // ConstraintLayout or the cast throws.
      return new ProjectFragmentBinding((ConstraintLayout) rootView, binding_clearProjectItem,
          binding_createProjectItem, projectFixedActions, binding_projectHeader,
          projectListContainer, projectSection, binding_projectState, rvProjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
