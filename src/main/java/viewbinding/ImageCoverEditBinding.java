/*
 * Gives typed access to two parallel button groups on an image cover, each made of a FrameLayout,
 * an icon and a text: one under the image_ai_beautify ids and one under the image_ai_video ids.
 * inflate passes the layout and the parent to ApiProxy.inflateIntoParent and then binds the
 * parent, so the parent is the root. bind runs six lookups in field order and throws, naming the
 * first id it cannot find.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;
import view.ApiProxy;

public final class ImageCoverEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. After inflate this is the parent given to it, not a separate inflated
   * view.
   */
  @NonNull
  private final View rootView;

  /**
   * Each lookup starts from the root, not from this frame, so the icon and text below are found
   * anywhere under the root, whether or not they sit inside this FrameLayout.
   */
  @NonNull
  public final FrameLayout imageAiBeautify;

  @NonNull
  public final AppCompatImageView imageAiBeautifyIcon;

  @NonNull
  public final TextView imageAiBeautifyText;

  @NonNull
  public final FrameLayout imageAiVideo;

  @NonNull
  public final AppCompatImageView imageAiVideoIcon;

  @NonNull
  public final TextView imageAiVideoText;

  private ImageCoverEditBinding(@NonNull View rootView, @NonNull FrameLayout imageAiBeautify,
      @NonNull AppCompatImageView imageAiBeautifyIcon, @NonNull TextView imageAiBeautifyText,
      @NonNull FrameLayout imageAiVideo, @NonNull AppCompatImageView imageAiVideoIcon,
      @NonNull TextView imageAiVideoText) {
    this.rootView = rootView;
    this.imageAiBeautify = imageAiBeautify;
    this.imageAiBeautifyIcon = imageAiBeautifyIcon;
    this.imageAiBeautifyText = imageAiBeautifyText;
    this.imageAiVideo = imageAiVideo;
    this.imageAiVideoIcon = imageAiVideoIcon;
    this.imageAiVideoText = imageAiVideoText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCoverEditBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here, naming the argument, before ApiProxy is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_layout_image_cover_edit, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageCoverEditBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The beautify group is checked before the video group. For example, if all three beautify
    // views exist but image_ai_video is absent, id holds image_ai_video and its icon and text are
    // never searched.
    missingId: {
      id = R.ResourceIds.image_ai_beautify;
      FrameLayout imageAiBeautify = ViewBindings.findChildViewById(rootView, id);
      if (imageAiBeautify == null) {
        break missingId;
      }

      id = R.ResourceIds.image_ai_beautify_icon;
      AppCompatImageView imageAiBeautifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAiBeautifyIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.image_ai_beautify_text;
      TextView imageAiBeautifyText = ViewBindings.findChildViewById(rootView, id);
      if (imageAiBeautifyText == null) {
        break missingId;
      }

      id = R.ResourceIds.image_ai_video;
      FrameLayout imageAiVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageAiVideo == null) {
        break missingId;
      }

      id = R.ResourceIds.image_ai_video_icon;
      AppCompatImageView imageAiVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageAiVideoIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.image_ai_video_text;
      TextView imageAiVideoText = ViewBindings.findChildViewById(rootView, id);
      if (imageAiVideoText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Several share a type, such
      // as two FrameLayouts and two TextViews, so swapping any of them would still compile but
      // would bind the wrong view.
      return new ImageCoverEditBinding(rootView, imageAiBeautify, imageAiBeautifyIcon,
          imageAiBeautifyText, imageAiVideo, imageAiVideoIcon, imageAiVideoText);
    }
    // Reached only after a break. id is the first absent view, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
