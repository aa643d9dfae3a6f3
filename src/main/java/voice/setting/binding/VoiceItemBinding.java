/*
 * Binds one voice list row rooted in a ConstraintLayout. The row holds the creator avatar and
 * name, the voice name, a more button and a divider, plus a state area with a text, selected and
 * error icons and two progress bars. inflate asks ApiProxy.inflateView for the row with attach
 * false, optionally adds it to parent, and passes the new root to bind. bind fetches eleven
 * required children in a fixed order and throws on the first one missing. Callers then update
 * fields instead of searching the tree.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.voice_setting.impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class VoiceItemBinding implements ViewBinding {
  /**
   * When created through inflate this is the row itself, not parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView voiceCreatorAvatar;

  @NonNull
  public final AppCompatTextView voiceSelectorCreator;

  @NonNull
  public final AppCompatImageView voiceSelectorErrorIcon;

  @NonNull
  public final AppCompatImageView voiceSelectorMore;

  @NonNull
  public final AppCompatImageView voiceSelectorSelectedIcon;

  /**
   * Selecting and uploading progress have separate ProgressBar fields so each can be shown or
   * hidden on its own; the binding itself never changes their visibility.
   */
  @NonNull
  public final ProgressBar voiceSelectorSelectingIcon;

  /**
   * Found from the row root like every other field; bind does not check which views sit inside
   * this container.
   */
  @NonNull
  public final LinearLayoutCompat voiceSelectorState;

  @NonNull
  public final AppCompatTextView voiceSelectorStateText;

  @NonNull
  public final ProgressBar voiceSelectorUploadingIcon;

  @NonNull
  public final AppCompatTextView voiceSelectorVoiceName;

  private VoiceItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SimpleDraweeView voiceCreatorAvatar,
      @NonNull AppCompatTextView voiceSelectorCreator,
      @NonNull AppCompatImageView voiceSelectorErrorIcon,
      @NonNull AppCompatImageView voiceSelectorMore,
      @NonNull AppCompatImageView voiceSelectorSelectedIcon,
      @NonNull ProgressBar voiceSelectorSelectingIcon,
      @NonNull LinearLayoutCompat voiceSelectorState,
      @NonNull AppCompatTextView voiceSelectorStateText,
      @NonNull ProgressBar voiceSelectorUploadingIcon,
      @NonNull AppCompatTextView voiceSelectorVoiceName) {
    this.rootView = rootView;
    this.divider = divider;
    this.voiceCreatorAvatar = voiceCreatorAvatar;
    this.voiceSelectorCreator = voiceSelectorCreator;
    this.voiceSelectorErrorIcon = voiceSelectorErrorIcon;
    this.voiceSelectorMore = voiceSelectorMore;
    this.voiceSelectorSelectedIcon = voiceSelectorSelectedIcon;
    this.voiceSelectorSelectingIcon = voiceSelectorSelectingIcon;
    this.voiceSelectorState = voiceSelectorState;
    this.voiceSelectorStateText = voiceSelectorStateText;
    this.voiceSelectorUploadingIcon = voiceSelectorUploadingIcon;
    this.voiceSelectorVoiceName = voiceSelectorVoiceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false, so bind below receives the row whatever attachToParent is; with true
    // the row is added afterwards by addView, which needs a non-null parent.
    View view = ApiProxy.inflateView(inflater, R.layout.valreria_layout_voice_item, parent, false);

    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static VoiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name; with id set before each one, the error names
      // the earliest missing view, e.g. voice_creator_avatar when the divider exists but the
      // avatar does not.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.voice_creator_avatar;
      // The generic lookup result is cast to the Fresco SimpleDraweeView on assignment, so a view
      // of another class under this ID throws ClassCastException rather than the missing-ID error.
      SimpleDraweeView voiceCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCreatorAvatar == null) {
        break missingId;
      }

      id = R.id.voice_selector_creator;
      AppCompatTextView voiceSelectorCreator = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorCreator == null) {
        break missingId;
      }

      id = R.id.voice_selector_error_icon;
      AppCompatImageView voiceSelectorErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorErrorIcon == null) {
        break missingId;
      }

      id = R.id.voice_selector_more;
      AppCompatImageView voiceSelectorMore = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorMore == null) {
        break missingId;
      }

      id = R.id.voice_selector_selected_icon;
      AppCompatImageView voiceSelectorSelectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorSelectedIcon == null) {
        break missingId;
      }

      id = R.id.voice_selector_selecting_icon;
      ProgressBar voiceSelectorSelectingIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorSelectingIcon == null) {
        break missingId;
      }

      id = R.id.voice_selector_state;
      LinearLayoutCompat voiceSelectorState = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorState == null) {
        break missingId;
      }

      id = R.id.voice_selector_state_text;
      AppCompatTextView voiceSelectorStateText = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorStateText == null) {
        break missingId;
      }

      id = R.id.voice_selector_uploading_icon;
      ProgressBar voiceSelectorUploadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorUploadingIcon == null) {
        break missingId;
      }

      id = R.id.voice_selector_voice_name;
      AppCompatTextView voiceSelectorVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (voiceSelectorVoiceName == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all eleven lookups, so a wrong root type is
      // caught last, unlike the bindings that cast first.
      return new VoiceItemBinding((ConstraintLayout) rootView, divider, voiceCreatorAvatar,
          voiceSelectorCreator, voiceSelectorErrorIcon, voiceSelectorMore,
          voiceSelectorSelectedIcon, voiceSelectorSelectingIcon, voiceSelectorState,
          voiceSelectorStateText, voiceSelectorUploadingIcon, voiceSelectorVoiceName);
    }
    // Reached only through a break; on success the return inside the block skips this.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
