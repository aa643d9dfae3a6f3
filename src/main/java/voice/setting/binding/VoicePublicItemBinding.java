/*
 * Binds one row of a public voice list. It shares ten of the eleven IDs used by VoiceItemBinding,
 * all but voice_selector_creator, and adds a best-match label, a label container with text, a
 * creation area and date, a permission icon and text, a reviewing area, an add icon, a divider dot
 * and a second LottieAdapterView. inflate obtains the row from ApiProxy.inflateView without
 * attaching, optionally adds it to parent, then calls bind on the new root. bind requires all
 * twenty-two children in a fixed order and throws on the first one missing, so a layout lacking
 * any one of them cannot be bound.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.voice_setting.impl.R;
import com.zenlafen.lottieadapter.LottieAdapterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class VoicePublicItemBinding implements ViewBinding {
  /**
   * When built by inflate this is the detached row, since inflation always passes attach false.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bestMatchLabel;

  @NonNull
  public final LinearLayoutCompat createArea;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView dividerDot;

  @NonNull
  public final LinearLayoutCompat labelContainer;

  @NonNull
  public final TextView labelText;

  /**
   * newPlayLottie and playLottie have distinct IDs, and bind requires both, so the layout must
   * keep both even if a caller drives only one.
   */
  @NonNull
  public final LottieAdapterView newPlayLottie;

  @NonNull
  public final AppCompatImageView permissionIcon;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final LottieAdapterView playLottie;

  /**
   * reviewingArea, createArea and labelContainer are held only as containers; children of theirs
   * without a field here must be found by the caller.
   */
  @NonNull
  public final LinearLayoutCompat reviewingArea;

  @NonNull
  public final AppCompatImageView voiceAddIcon;

  @NonNull
  public final SimpleDraweeView voiceCreatorAvatar;

  @NonNull
  public final AppCompatImageView voiceSelectorErrorIcon;

  @NonNull
  public final AppCompatImageView voiceSelectorMore;

  @NonNull
  public final AppCompatImageView voiceSelectorSelectedIcon;

  @NonNull
  public final ProgressBar voiceSelectorSelectingIcon;

  @NonNull
  public final LinearLayoutCompat voiceSelectorState;

  @NonNull
  public final AppCompatTextView voiceSelectorStateText;

  @NonNull
  public final ProgressBar voiceSelectorUploadingIcon;

  @NonNull
  public final AppCompatTextView voiceSelectorVoiceName;

  private VoicePublicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bestMatchLabel, @NonNull LinearLayoutCompat createArea,
      @NonNull TextView createDate, @NonNull View divider, @NonNull AppCompatImageView dividerDot,
      @NonNull LinearLayoutCompat labelContainer, @NonNull TextView labelText,
      @NonNull LottieAdapterView newPlayLottie, @NonNull AppCompatImageView permissionIcon,
      @NonNull TextView permissionText, @NonNull LottieAdapterView playLottie,
      @NonNull LinearLayoutCompat reviewingArea, @NonNull AppCompatImageView voiceAddIcon,
      @NonNull SimpleDraweeView voiceCreatorAvatar,
      @NonNull AppCompatImageView voiceSelectorErrorIcon,
      @NonNull AppCompatImageView voiceSelectorMore,
      @NonNull AppCompatImageView voiceSelectorSelectedIcon,
      @NonNull ProgressBar voiceSelectorSelectingIcon,
      @NonNull LinearLayoutCompat voiceSelectorState,
      @NonNull AppCompatTextView voiceSelectorStateText,
      @NonNull ProgressBar voiceSelectorUploadingIcon,
      @NonNull AppCompatTextView voiceSelectorVoiceName) {
    this.rootView = rootView;
    this.bestMatchLabel = bestMatchLabel;
    this.createArea = createArea;
    this.createDate = createDate;
    this.divider = divider;
    this.dividerDot = dividerDot;
    this.labelContainer = labelContainer;
    this.labelText = labelText;
    this.newPlayLottie = newPlayLottie;
    this.permissionIcon = permissionIcon;
    this.permissionText = permissionText;
    this.playLottie = playLottie;
    this.reviewingArea = reviewingArea;
    this.voiceAddIcon = voiceAddIcon;
    this.voiceCreatorAvatar = voiceCreatorAvatar;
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
  public static VoicePublicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the row itself, not parent.
    View view = ApiProxy.inflateView(inflater, R.layout.valreria_layout_voice_item_public, parent, false);

    // parent must be non-null whenever attachToParent is true, since it is used directly here.
    if (attachToParent) {
      parent.addView(view);
    }

    return bind(view);
  }

  @NonNull
  public static VoicePublicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, which is also the order errors follow: with
      // both create_date and permission_text missing, only create_date is reported.
      id = R.id.best_match_label;
      AppCompatTextView bestMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchLabel == null) {
        break missingId;
      }

      id = R.id.create_area;
      LinearLayoutCompat createArea = ViewBindings.findChildViewById(rootView, id);
      if (createArea == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      // The same ID name as in VoiceItemBinding and ValnoLiaBarBinding, so R.id gives one
      // constant; each binding still searches only beneath the root it was given.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_dot;
      AppCompatImageView dividerDot = ViewBindings.findChildViewById(rootView, id);
      if (dividerDot == null) {
        break missingId;
      }

      id = R.id.label_container;
      LinearLayoutCompat labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.new_play_lottie;
      // The generic lookup result is cast on assignment, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID error.
      LottieAdapterView newPlayLottie = ViewBindings.findChildViewById(rootView, id);
      if (newPlayLottie == null) {
        break missingId;
      }

      id = R.id.permission_icon;
      AppCompatImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = R.id.permission_text;
      TextView permissionText = ViewBindings.findChildViewById(rootView, id);
      if (permissionText == null) {
        break missingId;
      }

      id = R.id.play_lottie;
      LottieAdapterView playLottie = ViewBindings.findChildViewById(rootView, id);
      if (playLottie == null) {
        break missingId;
      }

      id = R.id.reviewing_area;
      LinearLayoutCompat reviewingArea = ViewBindings.findChildViewById(rootView, id);
      if (reviewingArea == null) {
        break missingId;
      }

      id = R.id.voice_add_icon;
      AppCompatImageView voiceAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceAddIcon == null) {
        break missingId;
      }

      id = R.id.voice_creator_avatar;
      SimpleDraweeView voiceCreatorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (voiceCreatorAvatar == null) {
        break missingId;
      }

      // From here on the IDs match the state-area lookups of VoiceItemBinding, so both row layouts
      // use the same names for these views.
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

      // The root cast happens only after all twenty-two lookups succeed, so a root that is not a
      // ConstraintLayout passes every lookup and fails only here with ClassCastException.
      return new VoicePublicItemBinding((ConstraintLayout) rootView, bestMatchLabel, createArea,
          createDate, divider, dividerDot, labelContainer, labelText, newPlayLottie,
          permissionIcon, permissionText, playLottie, reviewingArea, voiceAddIcon,
          voiceCreatorAvatar, voiceSelectorErrorIcon, voiceSelectorMore,
          voiceSelectorSelectedIcon, voiceSelectorSelectingIcon, voiceSelectorState,
          voiceSelectorStateText, voiceSelectorUploadingIcon, voiceSelectorVoiceName);
    }
    // id names the first failed lookup; getResourceName gives its full package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
