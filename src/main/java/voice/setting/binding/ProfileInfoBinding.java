/*
 * Binds an already inflated profile row whose root is a ConstraintLayout, giving callers its
 * avatar image and nickname text without repeated lookups. Only bind is offered, so the caller
 * obtains the root first and passes it in.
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

public final class ProfileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind passes the cast root for both this field and rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatImageView profileInfoAvatar;

  @NonNull
  public final AppCompatTextView profileInfoNickname;

  private ProfileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull AppCompatImageView profileInfoAvatar,
      @NonNull AppCompatTextView profileInfoNickname) {
    this.rootView = rootView;
    this.layout = layout;
    this.profileInfoAvatar = profileInfoAvatar;
    this.profileInfoNickname = profileInfoNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-ID error below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.profile_info_avatar;
      AppCompatImageView profileInfoAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoAvatar == null) {
        break missingId;
      }

      id = R.id.profile_info_nickname;
      AppCompatTextView profileInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoNickname == null) {
        break missingId;
      }

      return new ProfileInfoBinding((ConstraintLayout) rootView, layout, profileInfoAvatar,
          profileInfoNickname);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // missing avatar reports profile_info_avatar and the nickname is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
