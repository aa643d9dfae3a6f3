/*
 * Gives typed access to a feedback layout with a close icon, a completion text view, a
 * RecyclerView and a title. inflate creates the view tree and passes it to bind. bind finds the
 * four child views by id and throws a NullPointerException naming the first one missing; otherwise
 * it casts the root to LinearLayout for the binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import util.LayoutInflaterHelper;

public final class TtsFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private TtsFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeBtn,
      @NonNull TextView completeButton, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.completeButton = completeButton;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below when attachToParent is true, so a null
    // parent is allowed only with false.
    View root = LayoutInflaterHelper.inflate(inflater, R.layout.valreria_fragment_tts_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtsFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. With recycler
    // and title both absent, recycler is reported because it is searched first.
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.complete_button;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TtsFeedbackBinding((LinearLayout) rootView, closeBtn, completeButton, recycler,
          title);
    }
    // getResourceName turns the id into a name like package:id/close_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
