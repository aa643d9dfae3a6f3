/*
 * Holds typed references to the views of the team_chat_privacy_group layout, whose root must be a
 * ConstraintLayout. Callers get an instance from inflate, which builds the layout through ApiProxy
 * and then delegates to bind, or they call bind directly on a view that is already inflated. bind
 * looks up eight child views by id in a fixed order. It either returns a binding with all of them
 * set or throws NullPointerException naming the first id it could not find. The fields are final,
 * so a binding keeps pointing at the views it was built with.
 */
package team.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norriren.component.universe_design.udswitch.UDSwitch;
import com.ss.android.lark.team.R;
import view.ApiProxy;

public final class TeamChatPrivacyGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View discoverableBg;

  @NonNull
  public final UDSwitch discoverableSwitch;

  @NonNull
  public final View discoverableSwitchMask;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final AppCompatImageView typeArrow;

  @NonNull
  public final View typeBg;

  @NonNull
  public final TextView typeSummary;

  @NonNull
  public final TextView typeTitle;

  private TeamChatPrivacyGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull View discoverableBg, @NonNull UDSwitch discoverableSwitch,
      @NonNull View discoverableSwitchMask, @NonNull TextView groupTitle,
      @NonNull AppCompatImageView typeArrow, @NonNull View typeBg, @NonNull TextView typeSummary,
      @NonNull TextView typeTitle) {
    this.rootView = rootView;
    this.discoverableBg = discoverableBg;
    this.discoverableSwitch = discoverableSwitch;
    this.discoverableSwitchMask = discoverableSwitchMask;
    this.groupTitle = groupTitle;
    this.typeArrow = typeArrow;
    this.typeBg = typeBg;
    this.typeSummary = typeSummary;
    this.typeTitle = typeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamChatPrivacyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamChatPrivacyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument passed here is always false; adding the view to parent happens only in
    // the branch below.
    View root = ApiProxy.inflateView(inflater, R.layout.team_chat_privacy_group, parent, false);
     // parent must be non-null when attachToParent is true, because addView is called on it
     // directly.
     if (attachToParent) {
       parent.addView(root);
     }
    return bind(root);
  }

  @NonNull
  public static TeamChatPrivacyGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the resource it was looking for; reaching the return means all eight views
    // were found.
    missingId: {
      id = R.id.discoverable_bg;
      View discoverableBg = ViewBindings.findChildViewById(rootView, id);
      if (discoverableBg == null) {
        break missingId;
      }

      id = R.id.discoverable_switch;
      UDSwitch discoverableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discoverableSwitch == null) {
        break missingId;
      }

      id = R.id.discoverable_switch_mask;
      View discoverableSwitchMask = ViewBindings.findChildViewById(rootView, id);
      if (discoverableSwitchMask == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.type_arrow;
      AppCompatImageView typeArrow = ViewBindings.findChildViewById(rootView, id);
      if (typeArrow == null) {
        break missingId;
      }

      id = R.id.type_bg;
      View typeBg = ViewBindings.findChildViewById(rootView, id);
      if (typeBg == null) {
        break missingId;
      }

      id = R.id.type_summary;
      TextView typeSummary = ViewBindings.findChildViewById(rootView, id);
      if (typeSummary == null) {
        break missingId;
      }

      id = R.id.type_title;
      TextView typeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeTitle == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new TeamChatPrivacyGroupBinding((ConstraintLayout) rootView, discoverableBg,
          discoverableSwitch, discoverableSwitchMask, groupTitle, typeArrow, typeBg, typeSummary,
          typeTitle);
    }
    // Example: if type_arrow is absent but the four lookups before it succeed, id holds
    // R.id.type_arrow here, so the message names that resource; the lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
