/*
 * Binds the views of a bar layout whose root is a caller-supplied parent rather than a view made
 * from the layout. inflate passes parent to ApiProxy.inflateView and then runs bind on parent
 * itself. bind finds eight required children by ID in a fixed order and throws on the first one
 * missing. The result holds the icons, the animation view, the two LinearLayout containers and the
 * user name text for the caller to drive.
 */
package voice.setting.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.valreria.voice_setting.impl.R;
import com.zenlafen.lottieadapter.LottieAdapterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

public final class ValnoLiaBarBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given; after inflate this is the parent container, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView expandVoiceIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final LottieAdapterView playLottie;

  @NonNull
  public final LinearLayout voiceEmpty;

  @NonNull
  public final LinearLayout voiceIcon;

  @NonNull
  public final AppCompatImageView voiceRemove;

  @NonNull
  public final AppCompatTextView voiceUserName;

  private ValnoLiaBarBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull AppCompatImageView expandVoiceIcon, @NonNull AppCompatImageView playIcon,
      @NonNull LottieAdapterView playLottie, @NonNull LinearLayout voiceEmpty,
      @NonNull LinearLayout voiceIcon, @NonNull AppCompatImageView voiceRemove,
      @NonNull AppCompatTextView voiceUserName) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandVoiceIcon = expandVoiceIcon;
    this.playIcon = playIcon;
    this.playLottie = playLottie;
    this.voiceEmpty = voiceEmpty;
    this.voiceIcon = voiceIcon;
    this.voiceRemove = voiceRemove;
    this.voiceUserName = voiceUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ValnoLiaBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop null at run time, so this check raises a
    // NullPointerException naming parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    ApiProxy.inflateView(inflater, R.layout.valreria_layout_voice_mix_bar, parent);
    // bind searches parent, so the inflated children must end up as descendants of parent for
    // every lookup to succeed.
    return bind(parent);
  }

  @NonNull
  public static ValnoLiaBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so a break leaves id naming exactly the view
      // that was not found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_voice_icon;
      AppCompatImageView expandVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandVoiceIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.play_lottie;
      LottieAdapterView playLottie = ViewBindings.findChildViewById(rootView, id);
      if (playLottie == null) {
        break missingId;
      }

      id = R.id.voice_empty;
      LinearLayout voiceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (voiceEmpty == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      LinearLayout voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_remove;
      AppCompatImageView voiceRemove = ViewBindings.findChildViewById(rootView, id);
      if (voiceRemove == null) {
        break missingId;
      }

      id = R.id.voice_user_name;
      AppCompatTextView voiceUserName = ViewBindings.findChildViewById(rootView, id);
      if (voiceUserName == null) {
        break missingId;
      }

      return new ValnoLiaBarBinding(rootView, divider, expandVoiceIcon, playIcon, playLottie,
          voiceEmpty, voiceIcon, voiceRemove, voiceUserName);
    }
    // getResourceName turns the integer into its package:type/entry name for a readable message;
    // an ID unknown to the resources would make this call throw its own not-found exception
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
