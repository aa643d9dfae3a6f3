/*
 * Binds the left-aligned chat title bar layout, which inflate places directly into the given
 * parent. bind then searches under parent and keeps parent as the root. Each field is looked up by
 * id in the order the fields are declared, and the first missing one ends binding with a
 * NullPointerException naming that id. The holder keeps nothing but these final view references,
 * so calling bind again on the same parent builds a fresh, equivalent holder.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;

import com.google.android.material.tabs.TabLayout;
import com.valreria.evdanix.view.TitleAvatarImageView;
import com.valreria.chat.common.R;
import com.valreria.common_ui.widget.RedDotTextView;
import com.zenlafen.lottieadapter.LottieAdapterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.ApiProxy;

/**
 * Every reference is final and set once by the private constructor, so instances come only from
 * bind, and each field is non-null once built.
 */
public final class TitleAlignLeftBinding implements ViewBinding {
  /**
   * Typed View, not ConstraintLayout, because it holds whatever parent inflate was given or
   * whatever view was passed to bind; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView addBot;

  @NonNull
  public final TitleAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RedDotTextView chatTitleRedDot;

  @NonNull
  public final AppCompatImageView createNewCvs;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final Barrier leftEntryEndBarrier;

  @NonNull
  public final AppCompatImageView topLeftCreateNewCvs;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Barrier mainContainerEndBarrier;

  /**
   * Declared as Guideline even though the field name says barrier. bind assigns whatever
   * main_container_start_barrier resolves to, so that id must be a Guideline in the layout or the
   * typed assignment throws ClassCastException.
   */
  @NonNull
  public final Guideline mainContainerStartBarrier;

  /**
   * Space here comes from androidx.legacy.widget, not android.widget. The layout element must be
   * this class or a subclass for the typed lookup to succeed.
   */
  @NonNull
  public final Space minEndSpace;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final FrameLayout moreAddBot;

  @NonNull
  public final ImageView multitaskManagementIcon;

  @NonNull
  public final FrameLayout pageSizeIconSlot;

  @NonNull
  public final AppCompatImageView realTimeCall;

  @NonNull
  public final FrameLayout realTimeCallIcContainer;

  /**
   * realTimeCallRedDot is a TextView, while searchIconRedDot is a plain View and chatTitleRedDot a
   * RedDotTextView, so the calls available on each red dot differ with the field type.
   */
  @NonNull
  public final TextView realTimeCallRedDot;

  @NonNull
  public final FrameLayout searchIcon;

  @NonNull
  public final AppCompatImageView searchIconImage;

  @NonNull
  public final View searchIconRedDot;

  @NonNull
  public final AppCompatImageView sideNavIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  @NonNull
  public final LottieAdapterView tts;

  @NonNull
  public final FrameLayout ttsContainer;

  @NonNull
  public final AppCompatImageView ttsTorveLor;

  private TitleAlignLeftBinding(@NonNull View rootView, @NonNull AppCompatImageView addBot,
      @NonNull TitleAvatarImageView avatar, @NonNull AppCompatImageView backIcon,
      @NonNull RedDotTextView chatTitleRedDot, @NonNull AppCompatImageView createNewCvs,
      @NonNull AppCompatImageView icArrow, @NonNull ImageView ivHistory,
      @NonNull Barrier leftEntryEndBarrier, @NonNull AppCompatImageView topLeftCreateNewCvs,
      @NonNull ConstraintLayout mainContainer, @NonNull Barrier mainContainerEndBarrier,
      @NonNull Guideline mainContainerStartBarrier, @NonNull Space minEndSpace,
      @NonNull AppCompatImageView more, @NonNull FrameLayout moreAddBot,
      @NonNull ImageView multitaskManagementIcon, @NonNull FrameLayout pageSizeIconSlot,
      @NonNull AppCompatImageView realTimeCall,
      @NonNull FrameLayout realTimeCallIcContainer, @NonNull TextView realTimeCallRedDot,
      @NonNull FrameLayout searchIcon, @NonNull AppCompatImageView searchIconImage,
      @NonNull View searchIconRedDot, @NonNull AppCompatImageView sideNavIcon,
      @NonNull TextView subtitle, @NonNull TabLayout tabLayout, @NonNull TextView tag,
      @NonNull TextView title, @NonNull LottieAdapterView tts,
      @NonNull FrameLayout ttsContainer, @NonNull AppCompatImageView ttsTorveLor) {
    this.rootView = rootView;
    this.addBot = addBot;
    this.avatar = avatar;
    this.backIcon = backIcon;
    this.chatTitleRedDot = chatTitleRedDot;
    this.createNewCvs = createNewCvs;
    this.icArrow = icArrow;
    this.ivHistory = ivHistory;
    this.leftEntryEndBarrier = leftEntryEndBarrier;
    this.topLeftCreateNewCvs = topLeftCreateNewCvs;
    this.mainContainer = mainContainer;
    this.mainContainerEndBarrier = mainContainerEndBarrier;
    this.mainContainerStartBarrier = mainContainerStartBarrier;
    this.minEndSpace = minEndSpace;
    this.more = more;
    this.moreAddBot = moreAddBot;
    this.multitaskManagementIcon = multitaskManagementIcon;
    this.pageSizeIconSlot = pageSizeIconSlot;
    this.realTimeCall = realTimeCall;
    this.realTimeCallIcContainer = realTimeCallIcContainer;
    this.realTimeCallRedDot = realTimeCallRedDot;
    this.searchIcon = searchIcon;
    this.searchIconImage = searchIconImage;
    this.searchIconRedDot = searchIconRedDot;
    this.sideNavIcon = sideNavIcon;
    this.subtitle = subtitle;
    this.tabLayout = tabLayout;
    this.tag = tag;
    this.title = title;
    this.tts = tts;
    this.ttsContainer = ttsContainer;
    this.ttsTorveLor = ttsTorveLor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleAlignLeftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    // id is reassigned just before each lookup, so after a break it holds the first absent id. A
    // layout missing both avatar and tab_layout reports avatar.
    missingId: {
      id = R.id.add_bot;
      AppCompatImageView addBot = ViewBindings.findChildViewById(rootView, id);
      if (addBot == null) {
        break missingId;
      }

      id = R.id.avatar;
      TitleAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.chat_title_red_dot;
      RedDotTextView chatTitleRedDot = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleRedDot == null) {
        break missingId;
      }

      // create_new_cvs and the prefixed top_left_create_new_cvs below are separate ids with
      // separate fields, so the layout must contain both.
      id = R.id.create_new_cvs;
      AppCompatImageView createNewCvs = ViewBindings.findChildViewById(rootView, id);
      if (createNewCvs == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      // Ids here carry a valreria_chat_ prefix while the fields do not, so renaming either side means
      // updating this lookup and not just the field.
      id = R.id.valreria_chat_left_entry_end_barrier;
      Barrier leftEntryEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftEntryEndBarrier == null) {
        break missingId;
      }

      id = R.id.valreria_chat_top_left_create_new_cvs;
      AppCompatImageView topLeftCreateNewCvs = ViewBindings.findChildViewById(rootView, id);
      if (topLeftCreateNewCvs == null) {
        break missingId;
      }

      // main_container is a ConstraintLayout child looked up like any other view; the binding root
      // stays rootView, not this container.
      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.main_container_end_barrier;
      Barrier mainContainerEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerEndBarrier == null) {
        break missingId;
      }

      id = R.id.main_container_start_barrier;
      Guideline mainContainerStartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerStartBarrier == null) {
        break missingId;
      }

      id = R.id.min_end_space;
      Space minEndSpace = ViewBindings.findChildViewById(rootView, id);
      if (minEndSpace == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_add_bot;
      FrameLayout moreAddBot = ViewBindings.findChildViewById(rootView, id);
      if (moreAddBot == null) {
        break missingId;
      }

      // multitask_management_icon is typed as plain ImageView, as is iv_history, while most other
      // icons use AppCompatImageView. The layout's class only needs to be assignable to the
      // declared type.
      id = R.id.multitask_management_icon;
      ImageView multitaskManagementIcon = ViewBindings.findChildViewById(rootView, id);
      if (multitaskManagementIcon == null) {
        break missingId;
      }

      id = R.id.page_size_icon_slot;
      FrameLayout pageSizeIconSlot = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeIconSlot == null) {
        break missingId;
      }

      id = R.id.real_time_call;
      AppCompatImageView realTimeCall = ViewBindings.findChildViewById(rootView, id);
      if (realTimeCall == null) {
        break missingId;
      }

      id = R.id.real_time_call_ic_container;
      FrameLayout realTimeCallIcContainer = ViewBindings.findChildViewById(rootView, id);
      if (realTimeCallIcContainer == null) {
        break missingId;
      }

      id = R.id.real_time_call_red_dot;
      TextView realTimeCallRedDot = ViewBindings.findChildViewById(rootView, id);
      if (realTimeCallRedDot == null) {
        break missingId;
      }

      // search_icon must resolve to a FrameLayout, not an image; the image has its own id,
      // search_icon_image, which is checked next.
      id = R.id.search_icon;
      FrameLayout searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_icon_image;
      AppCompatImageView searchIconImage = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImage == null) {
        break missingId;
      }

      id = R.id.search_icon_red_dot;
      View searchIconRedDot = ViewBindings.findChildViewById(rootView, id);
      if (searchIconRedDot == null) {
        break missingId;
      }

      id = R.id.side_nav_icon;
      AppCompatImageView sideNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (sideNavIcon == null) {
        break missingId;
      }

      // subtitle, tag and title are plain TextViews looked up by separate ids, so each must exist
      // in the layout even if it shows no text.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tts must resolve to a LottieAdapterView from an external library, so the layout has to
      // declare that class or a subclass for the typed lookup to succeed.
      id = R.id.tts;
      LottieAdapterView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = R.id.tts_container;
      FrameLayout ttsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ttsContainer == null) {
        break missingId;
      }

      // The id is tts_continuous_talk, but the local and the field are named ttsTorveLor, so
      // searching the layout for the field name will not find this view. Keep both names in step
      // if either is renamed.
      id = R.id.tts_continuous_talk;
      AppCompatImageView ttsTorveLor = ViewBindings.findChildViewById(rootView, id);
      if (ttsTorveLor == null) {
        break missingId;
      }

      // Arguments are passed positionally in the constructor's parameter order. Many neighbours
      // share a type, such as the AppCompatImageView ones, so swapping two of them still compiles
      // but binds the wrong views.
      return new TitleAlignLeftBinding(rootView, addBot, avatar, backIcon, chatTitleRedDot,
          createNewCvs, icArrow, ivHistory, leftEntryEndBarrier, topLeftCreateNewCvs, mainContainer,
          mainContainerEndBarrier, mainContainerStartBarrier, minEndSpace, more, moreAddBot,
          multitaskManagementIcon, pageSizeIconSlot, realTimeCall, realTimeCallIcContainer,
          realTimeCallRedDot, searchIcon, searchIconImage, searchIconRedDot, sideNavIcon, subtitle,
          tabLayout, tag, title, tts, ttsContainer, ttsTorveLor);
    }
    // getResourceName returns the package:type/entry form, so a missing search_icon_red_dot gives
    // a message ending in id/search_icon_red_dot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleAlignLeftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null parent at runtime, so this check makes a null parent fail here
    // with the message parent, before the inflate helper is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Nothing returned by this call is kept; bind is then given parent, so parent becomes the root
    // and the lookups search everything under it.
    ApiProxy.inflateIntoParent(inflater, R.layout.valreria_chat_title_align_left_style, parent);
    return bind(parent);
  }
}
