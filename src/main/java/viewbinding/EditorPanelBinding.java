/*
 * Maps an editor panel layout, whose root is a ConstraintLayout, to eleven typed child views:
 * title pieces, icons, a click area, a scroll container and several nested containers. Only bind
 * is offered, so the caller must inflate the view elsewhere and pass in its root. bind looks up
 * the ids in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. If every lookup succeeds, it casts the root to ConstraintLayout and builds the
 * binding.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.chat.common.R;

public final class EditorPanelBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast. Its value comes from the cast
   * on the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionBarPanelTitle;

  @NonNull
  public final AppCompatImageView btnEditorClose;

  @NonNull
  public final View clickArea;

  @NonNull
  public final ScrollView componentScrollContainer;

  /**
   * Found by the id divider_resource_bar_instruction_holder, which does not match the field name.
   * Search by that id when tracing this view in the layout.
   */
  @NonNull
  public final View dividerDorlaLinInstructionHolder;

  @NonNull
  public final AppCompatImageView icArrow;

  /**
   * A Fresco SimpleDraweeView rather than an AppCompatImageView, so images are set on it through
   * the Drawee API and not through plain ImageView setters.
   */
  @NonNull
  public final SimpleDraweeView icTitle;

  /**
   * Found by the id layout_resource_bar_instruction_holder, which does not match the field name.
   */
  @NonNull
  public final LinearLayout layoutDorlaLinInstructionHolder;

  @NonNull
  public final LinearLayout llWidgetContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ConstraintLayout titleContentContainer;

  /**
   * Private: only bind creates instances, and only after every lookup has returned a view, so no
   * argument is null.
   */
  private EditorPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionBarPanelTitle, @NonNull AppCompatImageView btnEditorClose,
      @NonNull View clickArea, @NonNull ScrollView componentScrollContainer,
      @NonNull View dividerDorlaLinInstructionHolder, @NonNull AppCompatImageView icArrow,
      @NonNull SimpleDraweeView icTitle,
      @NonNull LinearLayout layoutDorlaLinInstructionHolder,
      @NonNull LinearLayout llWidgetContainer, @NonNull ConstraintLayout titleContainer,
      @NonNull ConstraintLayout titleContentContainer) {
    this.rootView = rootView;
    this.actionBarPanelTitle = actionBarPanelTitle;
    this.btnEditorClose = btnEditorClose;
    this.clickArea = clickArea;
    this.componentScrollContainer = componentScrollContainer;
    this.dividerDorlaLinInstructionHolder = dividerDorlaLinInstructionHolder;
    this.icArrow = icArrow;
    this.icTitle = icTitle;
    this.layoutDorlaLinInstructionHolder = layoutDorlaLinInstructionHolder;
    this.llWidgetContainer = llWidgetContainer;
    this.titleContainer = titleContainer;
    this.titleContentContainer = titleContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditorPanelBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The lookups run in field order, and the first null leaves the block, so later ids are never
    // searched. For example, if click_area is absent, id still holds click_area, and
    // component_scroll_container and the later ids are not checked.
    missingId: {
      id = R.ResourceIds.action_bar_panel_title;
      AppCompatTextView actionBarPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarPanelTitle == null) {
        break missingId;
      }

      id = R.ResourceIds.btn_editor_close;
      AppCompatImageView btnEditorClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorClose == null) {
        break missingId;
      }

      id = R.ResourceIds.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.ResourceIds.component_scroll_container;
      ScrollView componentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (componentScrollContainer == null) {
        break missingId;
      }

      id = R.ResourceIds.divider_resource_bar_instruction_holder;
      View dividerDorlaLinInstructionHolder = ViewBindings.findChildViewById(rootView, id);
      if (dividerDorlaLinInstructionHolder == null) {
        break missingId;
      }

      id = R.ResourceIds.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.ResourceIds.ic_title;
      SimpleDraweeView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = R.ResourceIds.layout_resource_bar_instruction_holder;
      LinearLayout layoutDorlaLinInstructionHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutDorlaLinInstructionHolder == null) {
        break missingId;
      }

      id = R.ResourceIds.ll_widget_container;
      LinearLayout llWidgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWidgetContainer == null) {
        break missingId;
      }

      id = R.ResourceIds.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.ResourceIds.title_content_container;
      ConstraintLayout titleContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all eleven children were found.
      return new EditorPanelBinding((ConstraintLayout) rootView, actionBarPanelTitle,
          btnEditorClose, clickArea, componentScrollContainer, dividerDorlaLinInstructionHolder,
          icArrow, icTitle, layoutDorlaLinInstructionHolder, llWidgetContainer, titleContainer,
          titleContentContainer);
    }
    // Turns the numeric id into its full resource name so the message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
