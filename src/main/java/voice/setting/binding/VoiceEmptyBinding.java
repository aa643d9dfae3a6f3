/*
 * Binds an empty-state block whose root is a ConstraintLayout containing an icon and a text, for
 * callers that already hold the inflated view. bind is the only entry point: it casts the root
 * first, then requires both children, and the root is exposed both through getRoot and through the
 * layout field.
 */
package voice.setting.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.voice_setting.impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VoiceEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView voiceEmptyIcon;

  @NonNull
  public final AppCompatTextView voiceEmptyText;

  private VoiceEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView voiceEmptyIcon, @NonNull AppCompatTextView voiceEmptyText) {
    this.rootView = rootView;
    this.layout = layout;
    this.voiceEmptyIcon = voiceEmptyIcon;
    this.voiceEmptyText = voiceEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before either
      // child is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.voice_empty_icon;
      AppCompatImageView voiceEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceEmptyIcon == null) {
        break missingId;
      }

      id = R.id.voice_empty_text;
      AppCompatTextView voiceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (voiceEmptyText == null) {
        break missingId;
      }

      // rootView is cast again but names the same object as layout, so both fields point at one
      // view.
      return new VoiceEmptyBinding((ConstraintLayout) rootView, layout, voiceEmptyIcon,
          voiceEmptyText);
    }
    // id holds whichever of the two lookups failed first; a missing icon is reported even when the
    // text is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
