/*
 * Binds the player progress view of the video-detail control layout, whose views inflate straight
 * into the caller's parent; the binding then treats that parent as its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valreria.evdanix.R;
import com.valreria.common_ui.video.progress.PlayerProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class PlayerProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlayerProgressView progressView;

  private PlayerProgressBinding(@NonNull View rootView, @NonNull PlayerProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateView(inflater, R.layout.valreria_ai_gen_video_detail_control_view, parent);
    // bind searches the whole parent, so getRoot later returns the parent itself, not a newly
    // created view.
    return bind(parent);
  }

  @NonNull
  public static PlayerProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.player_progress;
      PlayerProgressView progressView = (PlayerProgressView) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Only player_progress is required; rootView stays uncast, so any parent class is accepted.
      return new PlayerProgressBinding(rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
