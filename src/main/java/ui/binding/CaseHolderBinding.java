/*
 * Maps the conversation case-holder item layout to typed fields for its title, description, tag,
 * divider, and cover image with its container. inflate builds the layout detached, adds it to
 * parent only on request and hands the root to bind; bind can also take a view inflated elsewhere.
 * bind resolves the six children in alphabetical id order and throws on the first absent one,
 * naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * Binding for valreria_item_conversation_case_holder, a ConstraintLayout root with six required
 * children.
 */
public final class CaseHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final ConstraintLayout imgCoverContainer;

  @NonNull
  public final TextView tag;

  @NonNull
  public final AppCompatTextView title;

  private CaseHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView description, @NonNull View divider,
      @NonNull SimpleDraweeView imgCover, @NonNull ConstraintLayout imgCoverContainer,
      @NonNull TextView tag, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.imgCover = imgCover;
    this.imgCoverContainer = imgCoverContainer;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_item_conversation_case_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseHolderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Every null lookup leaves this block early; only a full set of six reaches the constructor
    // call inside it.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast here, so the divider may be any View class in the layout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_cover;
      SimpleDraweeView imgCover = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_cover_container;
      ConstraintLayout imgCoverContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgCoverContainer == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top view is another class throws
      // ClassCastException even when all six children are found.
      return new CaseHolderBinding((ConstraintLayout) rootView, description, divider, imgCover,
          imgCoverContainer, tag, title);
    }
    // With description and divider present but img_cover absent, id is R.id.img_cover and the
    // message names that id in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
