/*
 * Binds the team_feed_fragment layout, whose root is a LinearLayout holding a CommonRecyclerView
 * and a notice area. The notice area is made of an LKUIRoundableLayout, a ConstraintLayout
 * wrapper, a close image view and two text views. inflate builds the layout through ApiProxy
 * without attaching it, adds it to parent when attachToParent is true, and hands the view to bind.
 * bind resolves six views by id in a fixed order, so each public field is non-null once a binding
 * exists. If any view is missing, bind throws NullPointerException naming the first absent id, and
 * the lookups after that id are not performed.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.ui.layout.LKUIRoundableLayout;
import com.ss.android.lark.team.R;
import com.ss.android.lark.widget.recyclerview.CommonRecyclerView;
import view.ApiProxy;

public final class TeamFeedFragmentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LKUIRoundableLayout dataContainerNotice;

  @NonNull
  public final ConstraintLayout dataContainerNoticeTitleWrapper;

  @NonNull
  public final AppCompatImageView ivNoticeClose;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  private TeamFeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LKUIRoundableLayout dataContainerNotice,
      @NonNull ConstraintLayout dataContainerNoticeTitleWrapper,
      @NonNull AppCompatImageView ivNoticeClose, @NonNull CommonRecyclerView recyclerView,
      @NonNull TextView tvNoticeContent, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.dataContainerNotice = dataContainerNotice;
    this.dataContainerNoticeTitleWrapper = dataContainerNoticeTitleWrapper;
    this.ivNoticeClose = ivNoticeClose;
    this.recyclerView = recyclerView;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attaching; parent, when present, only supplies layout params at
    // this point.
    View root = ApiProxy.inflateView(inflater, R.layout.team_feed_fragment, parent, false);
     // addView is called on parent only in this branch, so parent must be non-null when
     // attachToParent is true.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order data_container_notice, data_container_notice_title_wrapper,
    // iv_notice_close, recycler_view, tv_notice_content, tv_notice_title, and that order decides
    // which missing id is reported.
    missingId: {
      id = R.id.data_container_notice;
      LKUIRoundableLayout dataContainerNotice = ViewBindings.findChildViewById(rootView, id);
      if (dataContainerNotice == null) {
        break missingId;
      }

      id = R.id.data_container_notice_title_wrapper;
      // The wrapper is looked up by its own id rather than through dataContainerNotice, so it only
      // needs to be somewhere under the root to be found.
      ConstraintLayout dataContainerNoticeTitleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dataContainerNoticeTitleWrapper == null) {
        break missingId;
      }

      id = R.id.iv_notice_close;
      AppCompatImageView ivNoticeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      CommonRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_notice_content;
      TextView tvNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeContent == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new TeamFeedFragmentBinding((LinearLayout) rootView, dataContainerNotice,
          dataContainerNoticeTitleWrapper, ivNoticeClose, recyclerView, tvNoticeContent,
          tvNoticeTitle);
    }
    // Example: if recycler_view is missing but the three notice views before it were found, id is
    // R.id.recycler_view here and the two notice text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
