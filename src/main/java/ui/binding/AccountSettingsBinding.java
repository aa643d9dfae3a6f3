/*
 * Holds typed references to the views of an already-inflated settings layout so callers can reach
 * each one without repeated lookups. The static bind method searches the given root for each
 * required resource id in a fixed order. If every lookup succeeds, it passes all the results to
 * the private constructor, which stores them in final fields. If any lookup returns null, it stops
 * at that first id and throws an exception that names it. getRoot returns the root that bind
 * received, cast to LinearLayout. An instance keeps no other state and never changes after it is
 * built.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.view.AppInfoLayout;
import com.valreria.evdanix.view.NovaTitleBarEx;
import com.valreria.evdanix.view.RoundAvatarImageView;
import com.valreria.evdanix.view.item.ItemGroup;
import com.valreria.evdanix.view.item.ItemTextArrow;
import com.valreria.evdanix.view.item.ItemTextMenu;
import com.valreria.evdanix.view.item.ItemTextToggle;
import com.valreria.evdanix.view.item.ItemTextView;

/**
 * Meets the androidx ViewBinding contract, whose only required method is getRoot; everything else
 * is plain final view references. Because the constructor is private, bind is the only way to get
 * an instance. So any instance that exists has already passed every null check in bind, and
 * callers can use its fields without checking them again.
 */
public final class AccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts its argument to that type before
   * calling the constructor. Callers reach it only through getRoot. Unlike every public field, it
   * is not found by id but taken directly from bind's argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemTextArrow aboutApp;

  @NonNull
  public final ItemTextView accountLogout;

  @NonNull
  public final AppCompatTextView accountSettings;

  @NonNull
  public final CardView advancedSetting;

  @NonNull
  public final AppInfoLayout appInfo;

  /**
   * bottomLayout and containerLayout are LinearLayouts found by id somewhere under the root. They
   * are separate objects from rootView, even though all three share the same type.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * chatSettingHeaderContainer and multiAccountHeaderContainer are FrameLayouts bound like any
   * other view. This class adds nothing to them, so whatever they contain comes from the layout or
   * from code that uses the binding.
   */
  @NonNull
  public final FrameLayout chatSettingHeaderContainer;

  @NonNull
  public final ItemTextArrow clearCache;

  @NonNull
  public final ItemTextArrow commerceCredit;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ItemTextArrow creationOutputSettings;

  @NonNull
  public final ItemTextMenu defaultReplyModeMenuItem;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final ItemTextArrow doraEntrance;

  @NonNull
  public final ItemTextArrow doubaoWebsite;

  @NonNull
  public final ItemTextArrow driveCapacity;

  @NonNull
  public final ItemTextArrow editItem;

  @NonNull
  public final ItemTextArrow fontAndThemeSetting;

  @NonNull
  public final ItemTextMenu forkConversationMenuItem;

  @NonNull
  public final ItemTextArrow getProItem;

  @NonNull
  public final ItemTextArrow iconEditItem;

  /**
   * independentReplyModeMenuItem is an ItemTextMenu. The next field,
   * independentReplyModelMenuItem, differs by one letter but is an ItemTextArrow bound to its own
   * id. They are two distinct views, and only the difference in type stops one being used for the
   * other by mistake.
   */
  @NonNull
  public final ItemTextMenu independentReplyModeMenuItem;

  @NonNull
  public final ItemTextArrow independentReplyModelMenuItem;

  @NonNull
  public final ItemTextArrow itemBindAccount;

  @NonNull
  public final ItemTextArrow itemMinor;

  @NonNull
  public final ItemTextView joinDiscord;

  @NonNull
  public final ItemTextMenu keyboardReturnBehavior;

  @NonNull
  public final ItemTextArrow languageItem;

  @NonNull
  public final ItemTextMenu valreriaVoiceInputEndBehavior;

  @NonNull
  public final ItemTextArrow ltmItem;

  @NonNull
  public final ItemTextArrow managementItem;

  @NonNull
  public final ItemTextArrow membershipItem;

  @NonNull
  public final FrameLayout multiAccountHeaderContainer;

  @NonNull
  public final ItemTextArrow multiAccountSwitch;

  /**
   * Each ItemGroup field is required in the same way as a single item. Removing a group's id from
   * the layout makes bind throw for the whole screen, even if none of its items are referenced
   * anywhere else.
   */
  @NonNull
  public final ItemGroup newGroup1;

  @NonNull
  public final ItemGroup newGroup2;

  @NonNull
  public final ItemGroup newGroup3;

  @NonNull
  public final ItemGroup newGroup4;

  @NonNull
  public final ItemGroup newGroupBindAccount;

  @NonNull
  public final ItemGroup newGroupChat;

  @NonNull
  public final ItemGroup newGroupMembership;

  @NonNull
  public final ItemGroup newGroupMinor;

  @NonNull
  public final ItemGroup newGroupPro;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final AppCompatImageView nickNameChevron;

  /**
   * nick_name, nick_name_chevron and nick_name_container are three separate required lookups.
   * Removing only the chevron from the layout makes bind throw, even though the name and its
   * container are still present.
   */
  @NonNull
  public final ConstraintLayout nickNameContainer;

  @NonNull
  public final ItemTextArrow notifySettings;

  @NonNull
  public final ItemTextArrow officeTaskSettings;

  @NonNull
  public final ItemTextArrow orders;

  @NonNull
  public final TextView personalInfoCollect;

  @NonNull
  public final ItemTextToggle preferInterrupt;

  @NonNull
  public final ItemTextToggle preferPrompt;

  @NonNull
  public final ItemTextToggle preferPromptStyle;

  @NonNull
  public final ItemTextToggle preferShowHighlight;

  @NonNull
  public final ItemTextToggle preferStream;

  @NonNull
  public final ItemTextToggle preferTts;

  @NonNull
  public final ItemTextArrow privacyDataPermission;

  @NonNull
  public final ItemTextToggle realtimeCallSettings;

  @NonNull
  public final ItemTextToggle realtimeCallStyleItem;

  @NonNull
  public final ItemTextToggle relatedVideoSettings;

  @NonNull
  public final ItemTextArrow renewSection;

  @NonNull
  public final TextView sanfangShare;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ItemTextArrow searchSection;

  @NonNull
  public final ItemGroup soundsGroup;

  @NonNull
  public final ItemTextToggle startupOpenNewChat;

  @NonNull
  public final ItemTextArrow sugSettings;

  /**
   * This field and walletEntry are bound to camelCase ids, R.id.thirdPartyArrow and
   * R.id.walletEntry, while the other fields use snake_case ids. Renaming either id in the layout
   * to the snake_case style also requires changing the matching lookup in bind.
   */
  @NonNull
  public final ItemTextArrow thirdPartyArrow;

  @NonNull
  public final NovaTitleBarEx title;

  @NonNull
  public final ItemTextArrow ttsSpeakerItem;

  /**
   * ttsSpeakerItem and ttsSpeakerItemV2 are bound to different ids and both are required. A layout
   * that keeps only one of the two views cannot be bound by this class.
   */
  @NonNull
  public final ItemTextArrow ttsSpeakerItemV2;

  @NonNull
  public final ItemTextArrow useOnComputer;

  @NonNull
  public final RoundAvatarImageView userAvatar;

  @NonNull
  public final RelativeLayout userContainer;

  @NonNull
  public final ItemTextArrow userFeedback;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ItemTextToggle videoSettings;

  @NonNull
  public final ItemTextArrow walletEntry;

  /**
   * The parameter order must match the argument order in bind's return statement exactly. Many
   * neighbouring parameters share a type, with long runs of ItemTextArrow and ItemTextToggle.
   * Swapping two of these still compiles, but it silently wires a field to the wrong view.
   */
  private AccountSettingsBinding(@NonNull LinearLayout rootView, @NonNull ItemTextArrow aboutApp,
      @NonNull ItemTextView accountLogout, @NonNull AppCompatTextView accountSettings,
      @NonNull CardView advancedSetting, @NonNull AppInfoLayout appInfo,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout chatSettingHeaderContainer,
      @NonNull ItemTextArrow clearCache, @NonNull ItemTextArrow commerceCredit,
      @NonNull LinearLayout containerLayout, @NonNull ItemTextArrow creationOutputSettings,
      @NonNull ItemTextMenu defaultReplyModeMenuItem, @NonNull TextView disclaimer,
      @NonNull ItemTextArrow doraEntrance, @NonNull ItemTextArrow doubaoWebsite,
      @NonNull ItemTextArrow driveCapacity, @NonNull ItemTextArrow editItem,
      @NonNull ItemTextArrow fontAndThemeSetting,
      @NonNull ItemTextMenu forkConversationMenuItem, @NonNull ItemTextArrow getProItem,
      @NonNull ItemTextArrow iconEditItem,
      @NonNull ItemTextMenu independentReplyModeMenuItem,
      @NonNull ItemTextArrow independentReplyModelMenuItem, @NonNull ItemTextArrow itemBindAccount,
      @NonNull ItemTextArrow itemMinor, @NonNull ItemTextView joinDiscord,
      @NonNull ItemTextMenu keyboardReturnBehavior, @NonNull ItemTextArrow languageItem,
      @NonNull ItemTextMenu valreriaVoiceInputEndBehavior, @NonNull ItemTextArrow ltmItem,
      @NonNull ItemTextArrow managementItem, @NonNull ItemTextArrow membershipItem,
      @NonNull FrameLayout multiAccountHeaderContainer, @NonNull ItemTextArrow multiAccountSwitch,
      @NonNull ItemGroup newGroup1, @NonNull ItemGroup newGroup2, @NonNull ItemGroup newGroup3,
      @NonNull ItemGroup newGroup4, @NonNull ItemGroup newGroupBindAccount,
      @NonNull ItemGroup newGroupChat, @NonNull ItemGroup newGroupMembership,
      @NonNull ItemGroup newGroupMinor, @NonNull ItemGroup newGroupPro,
      @NonNull AppCompatTextView nickName, @NonNull AppCompatImageView nickNameChevron,
      @NonNull ConstraintLayout nickNameContainer, @NonNull ItemTextArrow notifySettings,
      @NonNull ItemTextArrow officeTaskSettings, @NonNull ItemTextArrow orders,
      @NonNull TextView personalInfoCollect, @NonNull ItemTextToggle preferInterrupt,
      @NonNull ItemTextToggle preferPrompt, @NonNull ItemTextToggle preferPromptStyle,
      @NonNull ItemTextToggle preferShowHighlight, @NonNull ItemTextToggle preferStream,
      @NonNull ItemTextToggle preferTts, @NonNull ItemTextArrow privacyDataPermission,
      @NonNull ItemTextToggle realtimeCallSettings,
      @NonNull ItemTextToggle realtimeCallStyleItem,
      @NonNull ItemTextToggle relatedVideoSettings, @NonNull ItemTextArrow renewSection,
      @NonNull TextView sanfangShare, @NonNull NestedScrollView scrollView,
      @NonNull ItemTextArrow searchSection, @NonNull ItemGroup soundsGroup,
      @NonNull ItemTextToggle startupOpenNewChat, @NonNull ItemTextArrow sugSettings,
      @NonNull ItemTextArrow thirdPartyArrow, @NonNull NovaTitleBarEx title,
      @NonNull ItemTextArrow ttsSpeakerItem, @NonNull ItemTextArrow ttsSpeakerItemV2,
      @NonNull ItemTextArrow useOnComputer, @NonNull RoundAvatarImageView userAvatar,
      @NonNull RelativeLayout userContainer, @NonNull ItemTextArrow userFeedback,
      @NonNull AppCompatTextView userName, @NonNull ItemTextToggle videoSettings,
      @NonNull ItemTextArrow walletEntry) {
    // Only stores references: no view is read, measured or changed, and no listener is attached.
    // So building an instance has no effect on the view tree. Any setup of these views is left to
    // whoever holds the binding.
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.accountLogout = accountLogout;
    this.accountSettings = accountSettings;
    this.advancedSetting = advancedSetting;
    this.appInfo = appInfo;
    this.bottomLayout = bottomLayout;
    this.chatSettingHeaderContainer = chatSettingHeaderContainer;
    this.clearCache = clearCache;
    this.commerceCredit = commerceCredit;
    this.containerLayout = containerLayout;
    this.creationOutputSettings = creationOutputSettings;
    this.defaultReplyModeMenuItem = defaultReplyModeMenuItem;
    this.disclaimer = disclaimer;
    this.doraEntrance = doraEntrance;
    this.doubaoWebsite = doubaoWebsite;
    this.driveCapacity = driveCapacity;
    this.editItem = editItem;
    this.fontAndThemeSetting = fontAndThemeSetting;
    this.forkConversationMenuItem = forkConversationMenuItem;
    this.getProItem = getProItem;
    this.iconEditItem = iconEditItem;
    this.independentReplyModeMenuItem = independentReplyModeMenuItem;
    this.independentReplyModelMenuItem = independentReplyModelMenuItem;
    this.itemBindAccount = itemBindAccount;
    this.itemMinor = itemMinor;
    this.joinDiscord = joinDiscord;
    this.keyboardReturnBehavior = keyboardReturnBehavior;
    this.languageItem = languageItem;
    this.valreriaVoiceInputEndBehavior = valreriaVoiceInputEndBehavior;
    this.ltmItem = ltmItem;
    this.managementItem = managementItem;
    this.membershipItem = membershipItem;
    this.multiAccountHeaderContainer = multiAccountHeaderContainer;
    this.multiAccountSwitch = multiAccountSwitch;
    this.newGroup1 = newGroup1;
    this.newGroup2 = newGroup2;
    this.newGroup3 = newGroup3;
    this.newGroup4 = newGroup4;
    this.newGroupBindAccount = newGroupBindAccount;
    this.newGroupChat = newGroupChat;
    this.newGroupMembership = newGroupMembership;
    this.newGroupMinor = newGroupMinor;
    this.newGroupPro = newGroupPro;
    this.nickName = nickName;
    this.nickNameChevron = nickNameChevron;
    this.nickNameContainer = nickNameContainer;
    this.notifySettings = notifySettings;
    this.officeTaskSettings = officeTaskSettings;
    this.orders = orders;
    this.personalInfoCollect = personalInfoCollect;
    this.preferInterrupt = preferInterrupt;
    this.preferPrompt = preferPrompt;
    this.preferPromptStyle = preferPromptStyle;
    this.preferShowHighlight = preferShowHighlight;
    this.preferStream = preferStream;
    this.preferTts = preferTts;
    this.privacyDataPermission = privacyDataPermission;
    this.realtimeCallSettings = realtimeCallSettings;
    this.realtimeCallStyleItem = realtimeCallStyleItem;
    this.relatedVideoSettings = relatedVideoSettings;
    this.renewSection = renewSection;
    this.sanfangShare = sanfangShare;
    this.scrollView = scrollView;
    this.searchSection = searchSection;
    this.soundsGroup = soundsGroup;
    this.startupOpenNewChat = startupOpenNewChat;
    this.sugSettings = sugSettings;
    this.thirdPartyArrow = thirdPartyArrow;
    this.title = title;
    this.ttsSpeakerItem = ttsSpeakerItem;
    this.ttsSpeakerItemV2 = ttsSpeakerItemV2;
    this.useOnComputer = useOnComputer;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userFeedback = userFeedback;
    this.userName = userName;
    this.videoSettings = videoSettings;
    this.walletEntry = walletEntry;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. Code that holds this class directly
   * gets the narrower type without a cast, while code written against ViewBinding still sees a
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference without any lookup, so every call yields the same object that
    // bind received.
    return rootView;
  }

  /**
   * Expects rootView to be the already-inflated root of the matching layout; it inflates nothing
   * itself. It returns a binding only when every id resolves to a non-null view, and otherwise
   * throws. It never returns null or a partly filled binding. Calling it twice on the same root
   * repeats every lookup and creates a second, independent instance.
   */
  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it still holds a value after a break. Each step
    // overwrites it just before its own lookup, so after a break it holds exactly the id whose
    // view was missing. The error code below depends on this.
    int id;
    // The labeled block replaces a deep chain of nested ifs. Any null result jumps past the return
    // to the error code that follows the block. The block itself ends in a return, so that error
    // code is reached only through a break.
    missingId: {
      id = R.id.about_app;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // the id. Its generic result is checked against the declared variable type at this
      // assignment. So if the layout puts a view of a different class under this id, a
      // ClassCastException is thrown here rather than a missing-view error.
      ItemTextArrow aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.account_logout;
      ItemTextView accountLogout = ViewBindings.findChildViewById(rootView, id);
      if (accountLogout == null) {
        break missingId;
      }

      id = R.id.account_settings;
      AppCompatTextView accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = R.id.advanced_setting;
      CardView advancedSetting = ViewBindings.findChildViewById(rootView, id);
      if (advancedSetting == null) {
        break missingId;
      }

      id = R.id.app_info;
      AppInfoLayout appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chat_setting_header_container;
      FrameLayout chatSettingHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatSettingHeaderContainer == null) {
        break missingId;
      }

      // Worked case: if clear_cache is absent from the layout, the seven lookups before it
      // succeed, this one returns null, and break leaves id equal to R.id.clear_cache. The
      // exception message then ends in id/clear_cache, and none of the lookups after this one run.
      id = R.id.clear_cache;
      ItemTextArrow clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.commerce_credit;
      ItemTextArrow commerceCredit = ViewBindings.findChildViewById(rootView, id);
      if (commerceCredit == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.creation_output_settings;
      ItemTextArrow creationOutputSettings = ViewBindings.findChildViewById(rootView, id);
      if (creationOutputSettings == null) {
        break missingId;
      }

      id = R.id.default_reply_mode_menu_item;
      ItemTextMenu defaultReplyModeMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultReplyModeMenuItem == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.dora_entrance;
      ItemTextArrow doraEntrance = ViewBindings.findChildViewById(rootView, id);
      if (doraEntrance == null) {
        break missingId;
      }

      id = R.id.doubao_website;
      ItemTextArrow doubaoWebsite = ViewBindings.findChildViewById(rootView, id);
      if (doubaoWebsite == null) {
        break missingId;
      }

      id = R.id.drive_capacity;
      ItemTextArrow driveCapacity = ViewBindings.findChildViewById(rootView, id);
      if (driveCapacity == null) {
        break missingId;
      }

      id = R.id.edit_item;
      ItemTextArrow editItem = ViewBindings.findChildViewById(rootView, id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.font_and_theme_setting;
      ItemTextArrow fontAndThemeSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontAndThemeSetting == null) {
        break missingId;
      }

      id = R.id.fork_conversation_menu_item;
      ItemTextMenu forkConversationMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (forkConversationMenuItem == null) {
        break missingId;
      }

      id = R.id.get_pro_item;
      ItemTextArrow getProItem = ViewBindings.findChildViewById(rootView, id);
      if (getProItem == null) {
        break missingId;
      }

      id = R.id.icon_edit_item;
      ItemTextArrow iconEditItem = ViewBindings.findChildViewById(rootView, id);
      if (iconEditItem == null) {
        break missingId;
      }

      id = R.id.independent_reply_mode_menu_item;
      ItemTextMenu independentReplyModeMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (independentReplyModeMenuItem == null) {
        break missingId;
      }

      id = R.id.independent_reply_model_menu_item;
      ItemTextArrow independentReplyModelMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (independentReplyModelMenuItem == null) {
        break missingId;
      }

      id = R.id.item_bind_account;
      ItemTextArrow itemBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemBindAccount == null) {
        break missingId;
      }

      id = R.id.item_minor;
      ItemTextArrow itemMinor = ViewBindings.findChildViewById(rootView, id);
      if (itemMinor == null) {
        break missingId;
      }

      id = R.id.join_discord;
      ItemTextView joinDiscord = ViewBindings.findChildViewById(rootView, id);
      if (joinDiscord == null) {
        break missingId;
      }

      id = R.id.keyboard_return_behavior;
      ItemTextMenu keyboardReturnBehavior = ViewBindings.findChildViewById(rootView, id);
      if (keyboardReturnBehavior == null) {
        break missingId;
      }

      id = R.id.language_item;
      ItemTextArrow languageItem = ViewBindings.findChildViewById(rootView, id);
      if (languageItem == null) {
        break missingId;
      }

      // This id sits between language_item and ltm_item in the sequence. Its position only decides
      // which id is reported when several views are missing; it has no effect on a successful
      // binding.
      id = R.id.valreria_voice_input_end_behavior;
      ItemTextMenu valreriaVoiceInputEndBehavior = ViewBindings.findChildViewById(rootView, id);
      if (valreriaVoiceInputEndBehavior == null) {
        break missingId;
      }

      id = R.id.ltm_item;
      ItemTextArrow ltmItem = ViewBindings.findChildViewById(rootView, id);
      if (ltmItem == null) {
        break missingId;
      }

      id = R.id.management_item;
      ItemTextArrow managementItem = ViewBindings.findChildViewById(rootView, id);
      if (managementItem == null) {
        break missingId;
      }

      id = R.id.membership_item;
      ItemTextArrow membershipItem = ViewBindings.findChildViewById(rootView, id);
      if (membershipItem == null) {
        break missingId;
      }

      id = R.id.multi_account_header_container;
      FrameLayout multiAccountHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiAccountHeaderContainer == null) {
        break missingId;
      }

      id = R.id.multi_account_switch;
      ItemTextArrow multiAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (multiAccountSwitch == null) {
        break missingId;
      }

      id = R.id.new_group1;
      ItemGroup newGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (newGroup1 == null) {
        break missingId;
      }

      id = R.id.new_group2;
      ItemGroup newGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (newGroup2 == null) {
        break missingId;
      }

      id = R.id.new_group3;
      ItemGroup newGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (newGroup3 == null) {
        break missingId;
      }

      id = R.id.new_group4;
      ItemGroup newGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (newGroup4 == null) {
        break missingId;
      }

      id = R.id.new_group_bind_account;
      ItemGroup newGroupBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (newGroupBindAccount == null) {
        break missingId;
      }

      id = R.id.new_group_chat;
      ItemGroup newGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (newGroupChat == null) {
        break missingId;
      }

      id = R.id.new_group_membership;
      ItemGroup newGroupMembership = ViewBindings.findChildViewById(rootView, id);
      if (newGroupMembership == null) {
        break missingId;
      }

      id = R.id.new_group_minor;
      ItemGroup newGroupMinor = ViewBindings.findChildViewById(rootView, id);
      if (newGroupMinor == null) {
        break missingId;
      }

      id = R.id.new_group_pro;
      ItemGroup newGroupPro = ViewBindings.findChildViewById(rootView, id);
      if (newGroupPro == null) {
        break missingId;
      }

      id = R.id.nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_chevron;
      AppCompatImageView nickNameChevron = ViewBindings.findChildViewById(rootView, id);
      if (nickNameChevron == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      ConstraintLayout nickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      id = R.id.notify_settings;
      ItemTextArrow notifySettings = ViewBindings.findChildViewById(rootView, id);
      if (notifySettings == null) {
        break missingId;
      }

      id = R.id.office_task_settings;
      ItemTextArrow officeTaskSettings = ViewBindings.findChildViewById(rootView, id);
      if (officeTaskSettings == null) {
        break missingId;
      }

      // Only the first failure is reported. For example, if both orders and title are absent, the
      // lookup for orders runs first and the message names orders; the lookup for title is never
      // reached. Once orders is added, the next attempt fails on title instead.
      id = R.id.orders;
      ItemTextArrow orders = ViewBindings.findChildViewById(rootView, id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.personal_info_collect;
      TextView personalInfoCollect = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoCollect == null) {
        break missingId;
      }

      id = R.id.prefer_interrupt;
      ItemTextToggle preferInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (preferInterrupt == null) {
        break missingId;
      }

      id = R.id.prefer_prompt;
      ItemTextToggle preferPrompt = ViewBindings.findChildViewById(rootView, id);
      if (preferPrompt == null) {
        break missingId;
      }

      id = R.id.prefer_prompt_style;
      ItemTextToggle preferPromptStyle = ViewBindings.findChildViewById(rootView, id);
      if (preferPromptStyle == null) {
        break missingId;
      }

      id = R.id.prefer_show_highlight;
      ItemTextToggle preferShowHighlight = ViewBindings.findChildViewById(rootView, id);
      if (preferShowHighlight == null) {
        break missingId;
      }

      id = R.id.prefer_stream;
      ItemTextToggle preferStream = ViewBindings.findChildViewById(rootView, id);
      if (preferStream == null) {
        break missingId;
      }

      id = R.id.prefer_tts;
      ItemTextToggle preferTts = ViewBindings.findChildViewById(rootView, id);
      if (preferTts == null) {
        break missingId;
      }

      id = R.id.privacy_data_permission;
      ItemTextArrow privacyDataPermission = ViewBindings.findChildViewById(rootView, id);
      if (privacyDataPermission == null) {
        break missingId;
      }

      id = R.id.realtime_call_settings;
      ItemTextToggle realtimeCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (realtimeCallSettings == null) {
        break missingId;
      }

      id = R.id.realtime_call_style_item;
      ItemTextToggle realtimeCallStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (realtimeCallStyleItem == null) {
        break missingId;
      }

      id = R.id.related_video_settings;
      ItemTextToggle relatedVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (relatedVideoSettings == null) {
        break missingId;
      }

      id = R.id.renew_section;
      ItemTextArrow renewSection = ViewBindings.findChildViewById(rootView, id);
      if (renewSection == null) {
        break missingId;
      }

      id = R.id.sanfang_share;
      TextView sanfangShare = ViewBindings.findChildViewById(rootView, id);
      if (sanfangShare == null) {
        break missingId;
      }

      // Finding the scroll container does not narrow the later lookups, because each search starts
      // again from rootView. The fields are flat, so moving a view into or out of scrollView or
      // containerLayout needs no change here, as long as its id and type stay the same.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_section;
      ItemTextArrow searchSection = ViewBindings.findChildViewById(rootView, id);
      if (searchSection == null) {
        break missingId;
      }

      id = R.id.sounds_group;
      ItemGroup soundsGroup = ViewBindings.findChildViewById(rootView, id);
      if (soundsGroup == null) {
        break missingId;
      }

      id = R.id.startup_open_new_chat;
      ItemTextToggle startupOpenNewChat = ViewBindings.findChildViewById(rootView, id);
      if (startupOpenNewChat == null) {
        break missingId;
      }

      id = R.id.sug_settings;
      ItemTextArrow sugSettings = ViewBindings.findChildViewById(rootView, id);
      if (sugSettings == null) {
        break missingId;
      }

      // This id is camelCase, matching the thirdPartyArrow field, unlike the snake_case ids around
      // it. A rename in the layout must be copied here exactly.
      id = R.id.thirdPartyArrow;
      ItemTextArrow thirdPartyArrow = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyArrow == null) {
        break missingId;
      }

      id = R.id.title;
      NovaTitleBarEx title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tts_speaker_item;
      ItemTextArrow ttsSpeakerItem = ViewBindings.findChildViewById(rootView, id);
      if (ttsSpeakerItem == null) {
        break missingId;
      }

      id = R.id.tts_speaker_item_v2;
      ItemTextArrow ttsSpeakerItemV2 = ViewBindings.findChildViewById(rootView, id);
      if (ttsSpeakerItemV2 == null) {
        break missingId;
      }

      id = R.id.use_on_computer;
      ItemTextArrow useOnComputer = ViewBindings.findChildViewById(rootView, id);
      if (useOnComputer == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      RoundAvatarImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_container;
      RelativeLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      ItemTextArrow userFeedback = ViewBindings.findChildViewById(rootView, id);
      if (userFeedback == null) {
        break missingId;
      }

      id = R.id.user_name;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.video_settings;
      ItemTextToggle videoSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoSettings == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every id in this block produced a
      // non-null view of the declared type.
      id = R.id.walletEntry;
      ItemTextArrow walletEntry = ViewBindings.findChildViewById(rootView, id);
      if (walletEntry == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has succeeded. So a root of another
      // type that contains all the ids passes every check above and then fails here with a
      // ClassCastException rather than the missing-view error. The argument order mirrors the
      // constructor's parameters one to one.
      return new AccountSettingsBinding((LinearLayout) rootView, aboutApp, accountLogout,
          accountSettings, advancedSetting, appInfo, bottomLayout, chatSettingHeaderContainer,
          clearCache, commerceCredit, containerLayout, creationOutputSettings,
          defaultReplyModeMenuItem, disclaimer, doraEntrance, doubaoWebsite, driveCapacity, editItem,
          fontAndThemeSetting, forkConversationMenuItem, getProItem, iconEditItem,
          independentReplyModeMenuItem, independentReplyModelMenuItem, itemBindAccount, itemMinor,
          joinDiscord, keyboardReturnBehavior, languageItem, valreriaVoiceInputEndBehavior, ltmItem,
          managementItem, membershipItem, multiAccountHeaderContainer, multiAccountSwitch,
          newGroup1, newGroup2, newGroup3, newGroup4, newGroupBindAccount, newGroupChat,
          newGroupMembership, newGroupMinor, newGroupPro, nickName, nickNameChevron, nickNameContainer,
          notifySettings, officeTaskSettings, orders, personalInfoCollect, preferInterrupt,
          preferPrompt, preferPromptStyle, preferShowHighlight, preferStream, preferTts,
          privacyDataPermission, realtimeCallSettings, realtimeCallStyleItem, relatedVideoSettings,
          renewSection, sanfangShare, scrollView, searchSection, soundsGroup, startupOpenNewChat,
          sugSettings, thirdPartyArrow, title, ttsSpeakerItem, ttsSpeakerItemV2, useOnComputer,
          userAvatar, userContainer, userFeedback, userName, videoSettings, walletEntry);
    }
    // Reached only through a break, so id holds the resource id of the first missing view.
    // getResourceName turns it into a package:type/entry string, for example one ending in
    // id/clear_cache. That string is easier to match against the layout file than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name, instead of returning null, makes a layout that lacks a
    // required view fail at bind time. Otherwise it would fail later at whichever field a caller
    // happened to touch first. The exception carries only the first missing id, as the ordered
    // checks above determine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
