/*
 * Binds a voice edit area: a pitch SeekBar and a rate SeekBar, each with a title and a value text,
 * an adjust container, an empty-state block with its text, and a VoiceSingleView. inflate places
 * the layout through ApiProxy.inflateView into a required parent and binds against that parent, so
 * getRoot returns the parent. bind checks ten IDs in a fixed order and stops at the first missing
 * one, so a returned binding has every field set.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valreria.voice_setting.impl.R;
import com.valreria.voice_setting.voice.mix.VoiceSingleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class VoiceEditAreaBinding2 implements ViewBinding {
  /**
   * Typed as plain View, so any view may be passed to bind; after inflate it is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout adjustArea;

  /**
   * The bar and its value text are separate fields; nothing in this binding links the bar position
   * to the text, so the caller has to update the text itself.
   */
  @NonNull
  public final SeekBar pitchProgress;

  @NonNull
  public final AppCompatTextView pitchProgressText;

  @NonNull
  public final TextView pitchTitle;

  @NonNull
  public final SeekBar rateProgress;

  @NonNull
  public final AppCompatTextView rateProgressText;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final LinearLayout voiceEmpty;

  @NonNull
  public final TextView voiceEmptyText;

  @NonNull
  public final VoiceSingleView voiceSingleView;

  private VoiceEditAreaBinding2(@NonNull View rootView, @NonNull ConstraintLayout adjustArea,
      @NonNull SeekBar pitchProgress, @NonNull AppCompatTextView pitchProgressText,
      @NonNull TextView pitchTitle, @NonNull SeekBar rateProgress,
      @NonNull AppCompatTextView rateProgressText, @NonNull TextView rateTitle,
      @NonNull LinearLayout voiceEmpty, @NonNull TextView voiceEmptyText,
      @NonNull VoiceSingleView voiceSingleView) {
    this.rootView = rootView;
    this.adjustArea = adjustArea;
    this.pitchProgress = pitchProgress;
    this.pitchProgressText = pitchProgressText;
    this.pitchTitle = pitchTitle;
    this.rateProgress = rateProgress;
    this.rateProgressText = rateProgressText;
    this.rateTitle = rateTitle;
    this.voiceEmpty = voiceEmpty;
    this.voiceEmptyText = voiceEmptyText;
    this.voiceSingleView = voiceSingleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceEditAreaBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these steps decides which ID is reported when several are missing: if both
      // adjust_area and voice_single_view are absent, only adjust_area is named.
      id = R.id.adjust_area;
      ConstraintLayout adjustArea = ViewBindings.findChildViewById(rootView, id);
      if (adjustArea == null) {
        break missingId;
      }

      id = R.id.pitch_progress;
      SeekBar pitchProgress = ViewBindings.findChildViewById(rootView, id);
      if (pitchProgress == null) {
        break missingId;
      }

      id = R.id.pitch_progress_text;
      AppCompatTextView pitchProgressText = ViewBindings.findChildViewById(rootView, id);
      if (pitchProgressText == null) {
        break missingId;
      }

      id = R.id.pitch_title;
      TextView pitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (pitchTitle == null) {
        break missingId;
      }

      id = R.id.rate_progress;
      SeekBar rateProgress = ViewBindings.findChildViewById(rootView, id);
      if (rateProgress == null) {
        break missingId;
      }

      id = R.id.rate_progress_text;
      AppCompatTextView rateProgressText = ViewBindings.findChildViewById(rootView, id);
      if (rateProgressText == null) {
        break missingId;
      }

      id = R.id.rate_title;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.voice_empty;
      LinearLayout voiceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (voiceEmpty == null) {
        break missingId;
      }

      id = R.id.voice_empty_text;
      TextView voiceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (voiceEmptyText == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast on this assignment, so a view with
      // this ID but another class fails with ClassCastException instead of the missing-ID error.
      id = R.id.voice_single_view;
      VoiceSingleView voiceSingleView = ViewBindings.findChildViewById(rootView, id);
      if (voiceSingleView == null) {
        break missingId;
      }

      return new VoiceEditAreaBinding2(rootView, adjustArea, pitchProgress, pitchProgressText,
          pitchTitle, rateProgress, rateProgressText, rateTitle, voiceEmpty, voiceEmptyText,
          voiceSingleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VoiceEditAreaBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time; this check fails before inflation
    // begins.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateView(inflater, R.layout.valreria_layout_voice_edit_area_new, parent);
    // Binds parent, not a fresh root, so the returned binding's root is the caller's container.
    return bind(parent);
  }
}
