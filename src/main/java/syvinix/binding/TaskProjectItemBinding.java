/*
 * Holds typed references to one project row in a ConstraintLayout: a content container, a divider,
 * two icons, a name and a selected marker. inflate builds a standalone row, and the
 * project-fragment binding also calls bind on the two project items it embeds. bind finds six
 * required children in a fixed order and throws a NullPointerException naming the first missing
 * one.
 */
package syvinix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.syvinix.impl.R;
import view.ApiProxy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * content is itself a ConstraintLayout found under the row root. The other children are also
   * searched from the row root, so they need not sit inside content.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView pcIcon;

  @NonNull
  public final AppCompatImageView projectIcon;

  @NonNull
  public final TextView projectName;

  @NonNull
  public final AppCompatImageView selectedIcon;

  private TaskProjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull View divider, @NonNull AppCompatImageView pcIcon,
      @NonNull AppCompatImageView projectIcon, @NonNull TextView projectName,
      @NonNull AppCompatImageView selectedIcon) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.pcIcon = pcIcon;
    this.projectIcon = projectIcon;
    this.projectName = projectName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call does not attach on its own; a true attachToParent with a null parent throws
    // from addView.
    View root = ApiProxy.inflate(inflater, R.layout.valreria_item_task_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProjectItemBinding bind(@NonNull View rootView) {
    // id names the lookup in progress, and after a break getResourceName turns it into the
    // message, so a row lacking only item_project_name reports that ID.
    int id;
    missingId: {
      id = R.id.item_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_pc_icon;
      AppCompatImageView pcIcon = ViewBindings.findChildViewById(rootView, id);
      if (pcIcon == null) {
        break missingId;
      }

      id = R.id.item_project_icon;
      AppCompatImageView projectIcon = ViewBindings.findChildViewById(rootView, id);
      if (projectIcon == null) {
        break missingId;
      }

      id = R.id.item_project_name;
      TextView projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.item_selected_icon;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or the cast throws ClassCastException.
      return new TaskProjectItemBinding((ConstraintLayout) rootView, content, divider, pcIcon,
          projectIcon, projectName, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
