/*
 * Gives typed access to every view of a file resource item: duration, title and type labels, a
 * border and content layout, two failure ViewStubs, re-select and re-uplink buttons with their
 * frames, two circular progress views, an image, an image cover editor and a subscript. inflate
 * builds a standalone root through ApiProxy.inflateView with attach set to false, adds it to the
 * parent itself when asked, and then binds that new root. bind checks the ids in a fixed order and
 * throws, naming the first that is missing. The container field is the root itself, not a
 * looked-up child.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.chat.layout.widget.ImageCoverEditView;
import com.valreria.chat.common.R;
import com.valreria.common_ui.widget.CircleProgressBarView;
import view.ApiProxy;

/**
 * Binds the views of valreria_file_resource_item_view, whose root is a ConstraintLayout. Every field
 * is non-null once bind returns, since bind throws before construction if any child is missing.
 */
public final class FileResourceItemBinding implements ViewBinding {
  /**
   * This is the same object as container; both are assigned from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout durationContainer;

  @NonNull
  public final TextView duration;

  @NonNull
  public final View fileResourceContentBorder;

  @NonNull
  public final ConstraintLayout fileResourceContentLayout;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so after
   * that this field still points to the detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub inspectFailedStub;

  /**
   * Like inspectFailedStub, this is still the stub and not its inflated layout after inflation.
   */
  @NonNull
  public final ViewStub parseFailedStub;

  @NonNull
  public final AppCompatImageView reSelect;

  @NonNull
  public final FrameLayout reSelectLayout;

  @NonNull
  public final AppCompatImageView reUplink;

  @NonNull
  public final FrameLayout reUplinkLayout;

  @NonNull
  public final AppCompatImageView remove;

  /**
   * Not looked up by id: bind casts the root to ConstraintLayout, so this is always identical to
   * rootView and to getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * One of two CircleProgressBarView fields. This one comes from
   * file_resource_spring_review_progress, and uplinkProgress from file_resource_uplink_progress.
   * Only the id tells them apart.
   */
  @NonNull
  public final CircleProgressBarView springReviewProgress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final CircleProgressBarView uplinkProgress;

  @NonNull
  public final FrameLayout uplinkProgressLayout;

  @NonNull
  public final FrameLayout uplinkSpringReviewLayout;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * A custom view type. findChildViewById is generic, so if the view at image_cover_edit is of
   * another class, the assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ImageCoverEditView imageCoverEdit;

  @NonNull
  public final FrameLayout subscriptContainer;

  @NonNull
  public final AppCompatTextView subscript;

  /**
   * Private: it is reached only from bind after all twenty-two id lookups succeed, with container
   * being the cast root.
   */
  private FileResourceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout durationContainer, @NonNull TextView duration,
      @NonNull View fileResourceContentBorder, @NonNull ConstraintLayout fileResourceContentLayout,
      @NonNull ViewStub inspectFailedStub, @NonNull ViewStub parseFailedStub,
      @NonNull AppCompatImageView reSelect, @NonNull FrameLayout reSelectLayout,
      @NonNull AppCompatImageView reUplink, @NonNull FrameLayout reUplinkLayout,
      @NonNull AppCompatImageView remove, @NonNull ConstraintLayout container,
      @NonNull CircleProgressBarView springReviewProgress, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView typeIcon, @NonNull AppCompatTextView typeText,
      @NonNull CircleProgressBarView uplinkProgress, @NonNull FrameLayout uplinkProgressLayout,
      @NonNull FrameLayout uplinkSpringReviewLayout, @NonNull SimpleDraweeView image,
      @NonNull ImageCoverEditView imageCoverEdit, @NonNull FrameLayout subscriptContainer,
      @NonNull AppCompatTextView subscript) {
    this.rootView = rootView;
    this.durationContainer = durationContainer;
    this.duration = duration;
    this.fileResourceContentBorder = fileResourceContentBorder;
    this.fileResourceContentLayout = fileResourceContentLayout;
    this.inspectFailedStub = inspectFailedStub;
    this.parseFailedStub = parseFailedStub;
    this.reSelect = reSelect;
    this.reSelectLayout = reSelectLayout;
    this.reUplink = reUplink;
    this.reUplinkLayout = reUplinkLayout;
    this.remove = remove;
    this.container = container;
    this.springReviewProgress = springReviewProgress;
    this.title = title;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
    this.uplinkProgress = uplinkProgress;
    this.uplinkProgressLayout = uplinkProgressLayout;
    this.uplinkSpringReviewLayout = uplinkSpringReviewLayout;
    this.image = image;
    this.imageCoverEdit = imageCoverEdit;
    this.subscriptContainer = subscriptContainer;
    this.subscript = subscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is always inflated unattached. When attachToParent is true, addView appends it as the
   * parent's last child. bind runs on the new root in both cases, so getRoot returns the item
   * view, not the parent.
   */
  @NonNull
  public static FileResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_file_resource_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileResourceItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The lookups follow field order, and the first null ends the block. For example, if
    // file_resource_re_select_layout is missing, id holds that value and the later ids, from
    // file_resource_re_uplink onward, are never searched.
    missingId: {
      id = R.ResourceIds.duration_container_view;
      FrameLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.ResourceIds.duration_view;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_content_border;
      View fileResourceContentBorder = ViewBindings.findChildViewById(rootView, id);
      if (fileResourceContentBorder == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_content_layout;
      ConstraintLayout fileResourceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileResourceContentLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_inspect_failed_layout;
      ViewStub inspectFailedStub = ViewBindings.findChildViewById(rootView, id);
      if (inspectFailedStub == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_parse_failed_layout;
      ViewStub parseFailedStub = ViewBindings.findChildViewById(rootView, id);
      if (parseFailedStub == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_re_select;
      AppCompatImageView reSelect = ViewBindings.findChildViewById(rootView, id);
      if (reSelect == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_re_select_layout;
      FrameLayout reSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (reSelectLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_re_uplink;
      AppCompatImageView reUplink = ViewBindings.findChildViewById(rootView, id);
      if (reUplink == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_re_uplink_layout;
      FrameLayout reUplinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (reUplinkLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // Cast in the middle of the sequence. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the first eleven ids were found but before the rest are
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.ResourceIds.file_resource_spring_review_progress;
      CircleProgressBarView springReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (springReviewProgress == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_type_icon;
      AppCompatImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_type_txt;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_uplink_progress;
      CircleProgressBarView uplinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (uplinkProgress == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_uplink_progress_layout;
      FrameLayout uplinkProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (uplinkProgressLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.file_resource_uplink_spring_review_layout;
      FrameLayout uplinkSpringReviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (uplinkSpringReviewLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.ResourceIds.image_cover_edit;
      ImageCoverEditView imageCoverEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageCoverEdit == null) {
        break missingId;
      }

      id = R.ResourceIds.subscript_container_view;
      FrameLayout subscriptContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptContainer == null) {
        break missingId;
      }

      id = R.ResourceIds.subscript_view;
      AppCompatTextView subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      // Casts the same root again; it cannot fail here, because the cast for container has already
      // succeeded.
      return new FileResourceItemBinding((ConstraintLayout) rootView, durationContainer, duration,
          fileResourceContentBorder, fileResourceContentLayout, inspectFailedStub, parseFailedStub,
          reSelect, reSelectLayout, reUplink, reUplinkLayout, remove, container,
          springReviewProgress, title, typeIcon, typeText, uplinkProgress, uplinkProgressLayout,
          uplinkSpringReviewLayout, image, imageCoverEdit, subscriptContainer, subscript);
    }
    // Reached only through a break, with id set to the first view that was absent. The resource
    // name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
