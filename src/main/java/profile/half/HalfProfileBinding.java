/*
 * Gives typed access to the views of the half-profile layout. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order and fails on
 * the first one it cannot find. The root view doubles as rootContainer.
 */
package profile.half;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.ee.bear.lark.R;
import com.bytedance.ee.bear.profile.VerticalScrollInterceptLayout;

import view.ApiProxy;

public final class HalfProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final LinearLayout inviteBanner;

  @NonNull
  public final AppCompatImageView inviteIcon;

  @NonNull
  public final VerticalScrollInterceptLayout profileContainer;

  @NonNull
  public final FrameLayout profileFragment;

  @NonNull
  public final FrameLayout profilePanel;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final View shadow;

  @NonNull
  public final View topDivider;

  /**
   * The constructor is private, so instances come only from bind, which guarantees every field is
   * non-null.
   */
  private HalfProfileBinding(@NonNull FrameLayout rootView, @NonNull TextView contentText,
      @NonNull TextView inviteText, @NonNull LinearLayout inviteBanner,
      @NonNull AppCompatImageView inviteIcon, @NonNull VerticalScrollInterceptLayout profileContainer,
      @NonNull FrameLayout profileFragment, @NonNull FrameLayout profilePanel,
      @NonNull FrameLayout rootContainer, @NonNull View shadow, @NonNull View topDivider) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.inviteText = inviteText;
    this.inviteBanner = inviteBanner;
    this.inviteIcon = inviteIcon;
    this.profileContainer = profileContainer;
    this.profileFragment = profileFragment;
    this.profilePanel = profilePanel;
    this.rootContainer = rootContainer;
    this.shadow = shadow;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HalfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HalfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching, and any attaching is done by the next lines.
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = ApiProxy.inflateView(inflater, R.layout.activity_half_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HalfProfileBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left, id still holds
    // the id of the view that was not found.
    int id;
    // Leaving this labeled block by break skips the return and reaches the exception below. For
    // example, if invite_banner is absent, id holds R.id.invite_banner and the message names that
    // resource.
    missingId: {
      id = R.id.content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.invite_banner;
      LinearLayout inviteBanner = ViewBindings.findChildViewById(rootView, id);
      if (inviteBanner == null) {
        break missingId;
      }

      id = R.id.invite_icon;
      AppCompatImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.profile_container;
      VerticalScrollInterceptLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_fragment;
      FrameLayout profileFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileFragment == null) {
        break missingId;
      }

      id = R.id.profile_panel;
      FrameLayout profilePanel = ViewBindings.findChildViewById(rootView, id);
      if (profilePanel == null) {
        break missingId;
      }

      // The root container is not looked up. The root view itself is cast, so a root that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // rootView and rootContainer are the same object in the returned binding.
      return new HalfProfileBinding((FrameLayout) rootView, contentText, inviteText, inviteBanner,
          inviteIcon, profileContainer, profileFragment, profilePanel, rootContainer, shadow,
          topDivider);
    }
    // getResourceName turns the numeric id back into its resource name, so the exception reports a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
