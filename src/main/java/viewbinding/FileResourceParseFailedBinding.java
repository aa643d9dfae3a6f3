/*
 * Gives typed access to a failure layout: a LinearLayout root holding an error icon and an error
 * text. Only bind is offered, so the view must be inflated elsewhere. The root serves both as
 * rootView and as container. bind looks up the icon and then the text, and throws with the name of
 * the first one missing.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;

public final class FileResourceParseFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it by casting the root, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * 
   *                   错误图片
   */
  @NonNull
  public final AppCompatImageView parseFailedIcon;

  @NonNull
  public final AppCompatTextView parseFailedText;

  private FileResourceParseFailedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatImageView parseFailedIcon,
      @NonNull AppCompatTextView parseFailedText) {
    this.rootView = rootView;
    this.container = container;
    this.parseFailedIcon = parseFailedIcon;
    this.parseFailedText = parseFailedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileResourceParseFailedBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a LinearLayout throws
      // ClassCastException at once and never reaches the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.ResourceIds.file_resource_parse_failed_icon;
      AppCompatImageView parseFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (parseFailedIcon == null) {
        break missingId;
      }

      // The text is checked only after the icon is found. If both are missing, the message names
      // only file_resource_parse_failed_icon.
      id = R.ResourceIds.file_resource_parse_failed_txt;
      AppCompatTextView parseFailedText = ViewBindings.findChildViewById(rootView, id);
      if (parseFailedText == null) {
        break missingId;
      }

      return new FileResourceParseFailedBinding((LinearLayout) rootView, container,
          parseFailedIcon, parseFailedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
