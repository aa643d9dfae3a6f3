/*
 * Maps the video detail fragment layout to typed references for its video player and play
 * controls, background and blank-image icon, title bar, bottom area, creation panel, download view
 * and retry view. inflate creates the layout detached, adds it to parent only when asked, and
 * passes the new root to bind; bind can equally take a root inflated elsewhere. bind resolves the
 * nine children in alphabetical order of id name and gives up at the first absent one, so the
 * fields are only ever set as a complete set.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.evdanix.R;
import com.valreria.evdanix.bigimg.download.CommonDownLoadLayout;
import com.valreria.evdanix.video.view.AiGenVideoPlayControlView;
import com.valreria.evdanix.view.CreationOperateContainerView;
import com.valreria.common_ui.video.VideoPlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * Binding for valreria_ai_gen_video_detail_fragment_layout; the root must be a ConstraintLayout and
 * all nine children must be present.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView bigImageBlankIcon;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final CreationOperateContainerView creationView;

  @NonNull
  public final CommonDownLoadLayout downloadView;

  @NonNull
  public final RelativeLayout retryView;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AiGenVideoPlayControlView videoPlayControlView;

  @NonNull
  public final VideoPlayView videoView;

  /**
   * Parameters follow field order; background and bigImageBlankIcon share ImageView, and
   * bottomContainer and titleBar share ConstraintLayout, so swapping either pair would still
   * compile.
   */
  private VideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView bigImageBlankIcon, @NonNull ConstraintLayout bottomContainer,
      @NonNull CreationOperateContainerView creationView,
      @NonNull CommonDownLoadLayout downloadView, @NonNull RelativeLayout retryView,
      @NonNull ConstraintLayout titleBar, @NonNull AiGenVideoPlayControlView videoPlayControlView,
      @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.background = background;
    this.bigImageBlankIcon = bigImageBlankIcon;
    this.bottomContainer = bottomContainer;
    this.creationView = creationView;
    this.downloadView = downloadView;
    this.retryView = retryView;
    this.titleBar = titleBar;
    this.videoPlayControlView = videoPlayControlView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflate call from attaching the root; the addView below is the only
    // attaching step and needs a non-null parent.
    View root = ApiProxy.inflateView(inflater, R.layout.valreria_ai_gen_video_detail_fragment_layout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing child throws after the root is already in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Lookups run background, big_image_blank_icon, bottom_container and onward to video_view; a
    // missing child stops the sequence, so later ids are never checked.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.big_image_blank_icon;
      ImageView bigImageBlankIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bigImageBlankIcon == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.creation_view;
      // The cast requires the creation_view element to be a CreationOperateContainerView or a
      // subclass; any other class throws ClassCastException instead of the missing-id exception.
      CreationOperateContainerView creationView = (CreationOperateContainerView) ViewBindings.findChildViewById(rootView, id);
      if (creationView == null) {
        break missingId;
      }

      id = R.id.download_view;
      CommonDownLoadLayout downloadView = (CommonDownLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.retry_view;
      RelativeLayout retryView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.video_play_control_view;
      AiGenVideoPlayControlView videoPlayControlView = (AiGenVideoPlayControlView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayControlView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayView videoView = (VideoPlayView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast is reached only after all nine lookups
      // succeed.
      return new VideoDetailBinding((ConstraintLayout) rootView, background, bigImageBlankIcon,
          bottomContainer, creationView, downloadView, retryView, titleBar, videoPlayControlView,
          videoView);
    }
    // If retry_view is the first absent id, the five earlier lookups pass and the message carries
    // the full resource name of retry_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
