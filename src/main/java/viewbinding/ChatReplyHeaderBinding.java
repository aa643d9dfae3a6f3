/*
 * Gives typed access to the reply header's two children, an image and a text view. inflate hands
 * the layout and the parent to ApiProxy.inflateIntoParent and then binds the parent itself, so the
 * parent becomes the root and the children are looked up beneath it. bind checks each child by id
 * and throws before construction if one is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.chat.common.R;
import view.ApiProxy;

public final class ChatReplyHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate, this is the parent that was passed
   * in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  /**
   * 
   *         回复消息提示icon
   */
  @NonNull
  public final ImageView replyHint;

  @NonNull
  public final TextView replyText;

  private ChatReplyHeaderBinding(@NonNull View rootView, @NonNull ImageView replyHint,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.replyHint = replyHint;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException naming the argument, before ApiProxy is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_layout_chat_reply_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatReplyHeaderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.ResourceIds.reply_hint;
      ImageView replyHint = ViewBindings.findChildViewById(rootView, id);
      if (replyHint == null) {
        break missingId;
      }

      id = R.ResourceIds.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      return new ChatReplyHeaderBinding(rootView, replyHint, replyText);
    }
    // This line is reached only after a break, so id holds the first child that was not found. For
    // example, if reply_hint is present but reply_text is absent, the message names reply_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
