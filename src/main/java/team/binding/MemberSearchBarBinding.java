/*
 * Binds the team_member_search_bar layout, a ConstraintLayout root with a clear-button image and
 * an EmojiconEditText input. The one-argument inflate builds a detached tree, and the
 * three-argument one can also add it to a parent. Both end in bind, which finds the two children
 * and wraps them.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ss.android.lark.team.R;
import com.ss.android.lark.widget.linked_emojicon.base.EmojiconEditText;
import inflation.LayoutInflateProxy;

public final class MemberSearchBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView clearButton;

  public final EmojiconEditText inputEdit;

  private MemberSearchBarBinding(ConstraintLayout rootView,
      AppCompatImageView clearButton, EmojiconEditText inputEdit) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.inputEdit = inputEdit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberSearchBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by parent.addView after inflation, never by the proxy, which always gets
   * false. attachToParent true with a null parent throws a NullPointerException.
   */
  public static MemberSearchBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = LayoutInflateProxy.inflate(inflater, R.layout.team_member_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * clear_button is checked before input_edit, so when both are absent the exception names
   * clear_button.
   */
  public static MemberSearchBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EmojiconEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      return new MemberSearchBarBinding((ConstraintLayout) rootView, clearButton, inputEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
