/*
 * Binds a contributor row layout holding an avatar, a name, a description and two rank views, one
 * an image and one a text view. inflate builds the tree, attaches it to the parent only on
 * request, then defers to bind. bind checks the five children in a fixed order before constructing
 * the instance. A missing child ends binding with a NullPointerException carrying that child's
 * resource name.
 */
package app.elvefen.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.imageview.LKUIRoundedImageView2;
import com.ss.android.lark.elvefen.R;
import com.ss.android.lark.myai.view.LineHeightTextView;
import view.ApiProxy;

public final class ContributorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LKUIRoundedImageView2 avatar;

  @NonNull
  public final LineHeightTextView contributorDesc;

  @NonNull
  public final LineHeightTextView contributorName;

  /**
   * Both rank views must exist in the layout for bind to succeed. Nothing here sets their
   * visibility or content.
   */
  @NonNull
  public final AppCompatImageView firstRank;

  @NonNull
  public final AppCompatTextView otherRank;

  private ContributorItemBinding(@NonNull ConstraintLayout root,
      @NonNull LKUIRoundedImageView2 avatar, @NonNull LineHeightTextView contributorDesc,
      @NonNull LineHeightTextView contributorName, @NonNull AppCompatImageView firstRank,
      @NonNull AppCompatTextView otherRank) {
    this.root = root;
    this.avatar = avatar;
    this.contributorDesc = contributorDesc;
    this.contributorName = contributorName;
    this.firstRank = firstRank;
    this.otherRank = otherRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContributorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A true attachToParent with a null parent fails at addView below.
    View root = ApiProxy.inflateView(inflater, R.layout.knowledge_ai_contributor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is avatar, contributor_desc, contributor_name, first_rank, other_rank. Example: a layout
   * lacking only other_rank passes four checks and then reports other_rank.
   */
  @NonNull
  public static ContributorItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it names the first view that was not found.
    int id;
    id = R.id.avatar;
    LKUIRoundedImageView2 avatar = (LKUIRoundedImageView2) ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.contributor_desc;
      LineHeightTextView contributorDesc = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
      if (contributorDesc != null) {
        id = R.id.contributor_name;
        LineHeightTextView contributorName = (LineHeightTextView) ViewBindings.findChildViewById(rootView, id);
        if (contributorName != null) {
          id = R.id.first_rank;
          AppCompatImageView firstRank = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (firstRank != null) {
            id = R.id.other_rank;
            AppCompatTextView otherRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (otherRank != null) {
              // The root is cast to ConstraintLayout here. A root of another type throws
              // ClassCastException even though every child was found.
              return new ContributorItemBinding((ConstraintLayout) rootView, avatar, contributorDesc, contributorName, firstRank, otherRank);
            }
          }
        }
      }
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
