/*
 * Binds a skill item layout holding a title, a description, an icon and a selected-state icon.
 * inflate builds the tree, attaches it only on request, and passes the root to bind. bind resolves
 * the four children in a fixed order and constructs the instance only when none is missing.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class PanelSkillItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LineHeightTextView skillDesc;

  @NonNull
  public final AppCompatImageView skillIcon;

  /**
   * A separate view from skillIcon under its own id. Both must be present for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView skillSelectedIcon;

  @NonNull
  public final LineHeightTextView skillTitle;

  private PanelSkillItemBinding(@NonNull FrameLayout root, @NonNull LineHeightTextView skillDesc,
      @NonNull AppCompatImageView skillIcon, @NonNull AppCompatImageView skillSelectedIcon,
      @NonNull LineHeightTextView skillTitle) {
    this.root = root;
    this.skillDesc = skillDesc;
    this.skillIcon = skillIcon;
    this.skillSelectedIcon = skillSelectedIcon;
    this.skillTitle = skillTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent requires a non-null parent for addView.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_panel_skill_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is skill_desc, skill_icon, skill_selected_icon, skill_title. Example: if skill_icon and
   * skill_title are both missing, the chain stops at skill_icon and the message names it.
   */
  @NonNull
  public static PanelSkillItemBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.skill_desc;
    LineHeightTextView skillDesc = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
    if (skillDesc != null) {
      id = R.id.skill_icon;
      AppCompatImageView skillIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (skillIcon != null) {
        id = R.id.skill_selected_icon;
        AppCompatImageView skillSelectedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (skillSelectedIcon != null) {
          id = R.id.skill_title;
          LineHeightTextView skillTitle = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
          if (skillTitle != null) {
            // The FrameLayout cast of the root happens only here, after all four children were
            // found.
            return new PanelSkillItemBinding((FrameLayout) rootView, skillDesc, skillIcon, skillSelectedIcon, skillTitle);
          }
        }
      }
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
