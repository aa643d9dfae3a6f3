/*
 * Wraps one inflated panel layout and holds thirteen views from it: twelve as public fields, plus
 * the root, which is reached through getRoot. The inflate methods build the view tree, attach it
 * to a parent only when asked, and hand its root to bind. A caller that already holds an inflated
 * tree can call bind directly. bind resolves every required child by id in a fixed order and calls
 * the private constructor only when all are present. A missing child stops binding with an
 * exception naming that child's id, so a returned instance never has an unset field.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.FourPointStarLoadingView;
import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.elvefen.cell.answer.fixed.reason.TouchSensitiveNestedScrollView;
import com.ss.android.lark.elvefen.cell.cot.ShineTextView;
import com.ss.android.lark.movable.MovableView;
import view.ApiProxy;

public final class ActionFixedReasonPanelBinding implements ViewBinding {
  /**
   * The root of the tree. It is private and reached only through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView deepSearchResultRecyclerView;

  @NonNull
  public final LinearLayout dragTag;

  @NonNull
  public final FourPointStarLoadingView reasonFixedAreaHeaderIcon;

  @NonNull
  public final ConstraintLayout reasonFixedAreaHeaderRoot;

  @NonNull
  public final ShineTextView reasonFixedAreaHeaderTitle;

  @NonNull
  public final LinearLayout reasonFixedAreaHeaderTitleLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TouchSensitiveNestedScrollView reasonFixedAreaScrollView;

  @NonNull
  public final ImageView reasonFixedAreaStaticIcon;

  @NonNull
  public final MovableView reasonView;

  @NonNull
  public final ConstraintLayout reasoningRoot;

  /**
   * Private, so instances come only from bind, after each looked-up argument has passed its null
   * check.
   */
  private ActionFixedReasonPanelBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView deepSearchResultRecyclerView,
      @NonNull LinearLayout dragTag, @NonNull FourPointStarLoadingView reasonFixedAreaHeaderIcon,
      @NonNull ConstraintLayout reasonFixedAreaHeaderRoot,
      @NonNull ShineTextView reasonFixedAreaHeaderTitle,
      @NonNull LinearLayout reasonFixedAreaHeaderTitleLayout, @NonNull ConstraintLayout container,
      @NonNull TouchSensitiveNestedScrollView reasonFixedAreaScrollView,
      @NonNull ImageView reasonFixedAreaStaticIcon, @NonNull MovableView reasonView,
      @NonNull ConstraintLayout reasoningRoot) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.deepSearchResultRecyclerView = deepSearchResultRecyclerView;
    this.dragTag = dragTag;
    this.reasonFixedAreaHeaderIcon = reasonFixedAreaHeaderIcon;
    this.reasonFixedAreaHeaderRoot = reasonFixedAreaHeaderRoot;
    this.reasonFixedAreaHeaderTitle = reasonFixedAreaHeaderTitle;
    this.reasonFixedAreaHeaderTitleLayout = reasonFixedAreaHeaderTitleLayout;
    this.container = container;
    this.reasonFixedAreaScrollView = reasonFixedAreaScrollView;
    this.reasonFixedAreaStaticIcon = reasonFixedAreaStaticIcon;
    this.reasonView = reasonView;
    this.reasoningRoot = reasoningRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the tree comes back detached from any parent.
   */
  @NonNull
  public static ActionFixedReasonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. With true and a null parent, the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static ActionFixedReasonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. Attachment, when requested, happens in the next
    // step, so bind receives the view this call returns.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_action_fixed_reason_height_panel_layout, parent, false);
    if (attachToParent) {
      // The tree is added to the parent before bind runs, so if a child view is missing the
      // exception comes after the tree is already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below is guarded by its own nested null check. The first null ends the chain and
   * falls through to the throw, so later views are never looked up.
   */
  @NonNull
  public static ActionFixedReasonPanelBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so a failed check reports exactly the view that was
    // missing. Example: if content_layout and deep_search_result_recycler_view resolve but
    // drag_tag does not, id still equals R.id.drag_tag when the throw is reached.
    int id;
    id = R.id.content_layout;
    // findChildViewById searches the views below rootView, not rootView itself. A view found under
    // the id but of another class fails this cast with ClassCastException instead of reaching the
    // throw.
    LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (contentLayout != null) {
      id = R.id.deep_search_result_recycler_view;
      RecyclerView deepSearchResultRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deepSearchResultRecyclerView != null) {
        id = R.id.drag_tag;
        LinearLayout dragTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (dragTag != null) {
          id = R.id.reason_fixed_area_header_icon;
          FourPointStarLoadingView reasonFixedAreaHeaderIcon = (FourPointStarLoadingView) ViewBindings.findChildViewById(rootView, id);
          if (reasonFixedAreaHeaderIcon != null) {
            id = R.id.reason_fixed_area_header_root;
            ConstraintLayout reasonFixedAreaHeaderRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (reasonFixedAreaHeaderRoot != null) {
              id = R.id.reason_fixed_area_header_title;
              ShineTextView reasonFixedAreaHeaderTitle = (ShineTextView) ViewBindings.findChildViewById(rootView, id);
              if (reasonFixedAreaHeaderTitle != null) {
                id = R.id.reason_fixed_area_header_title_layout;
                LinearLayout reasonFixedAreaHeaderTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (reasonFixedAreaHeaderTitleLayout != null) {
                  // The root serves as container with no id lookup or null check. If rootView is
                  // not a ConstraintLayout, this cast throws ClassCastException.
                  ConstraintLayout container = (ConstraintLayout) rootView;
                  id = R.id.reason_fixed_area_scroll_view;
                  TouchSensitiveNestedScrollView reasonFixedAreaScrollView = (TouchSensitiveNestedScrollView) ViewBindings.findChildViewById(rootView, id);
                  if (reasonFixedAreaScrollView != null) {
                    id = R.id.reason_fixed_area_static_icon;
                    ImageView reasonFixedAreaStaticIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (reasonFixedAreaStaticIcon != null) {
                      id = R.id.reason_view;
                      MovableView reasonView = (MovableView) ViewBindings.findChildViewById(rootView, id);
                      if (reasonView != null) {
                        id = R.id.reasoning_root;
                        ConstraintLayout reasoningRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (reasoningRoot != null) {
                          // Reached only when all eleven id lookups succeeded. rootView is passed
                          // once as root and again through container.
                          return new ActionFixedReasonPanelBinding((ConstraintLayout) rootView, contentLayout, deepSearchResultRecyclerView, dragTag, reasonFixedAreaHeaderIcon, reasonFixedAreaHeaderRoot, reasonFixedAreaHeaderTitle, reasonFixedAreaHeaderTitleLayout, container, reasonFixedAreaScrollView, reasonFixedAreaStaticIcon, reasonView, reasoningRoot);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the
    // message. The exception is always a NullPointerException, whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
