/*
 * Gives callers direct, typed references to the views of the valreria_page_chat_setting layout:
 * text views, linear layouts, item rows, toggles, item groups, a ViewStub and a title bar. inflate
 * builds the layout through LayoutInflaterProxy without attaching it, adds it to the parent only
 * when asked, then passes it to bind. bind looks up 53 child IDs one after another and either
 * throws, naming the first ID it could not find, or hands every result plus the root to the
 * private constructor. The constructor only stores them in final fields, and getRoot returns the
 * root LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valreria.evdanix.R;
import com.valreria.evdanix.view.NovaTitleBarEx;
import com.valreria.evdanix.view.RoundAvatarImageView;
import com.valreria.evdanix.view.item.ItemGroup;
import com.valreria.evdanix.view.item.ItemLongTextArrow;
import com.valreria.evdanix.view.item.ItemTextArrow;
import com.valreria.evdanix.view.item.ItemTextToggle;
import com.valreria.evdanix.view.item.ItemTextView;
import com.valreria.common_ui.widget.TagTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import view.LayoutInflaterProxy;

/**
 * Instances come only from bind or inflate, because the constructor is private. Each instance
 * holds 53 final child references plus the root, all taken from one view tree, so a second copy of
 * the layout needs its own bind call and its own binding.
 */
public final class ChatSettingBinding implements ViewBinding {

    /**
     * Bound from R.id.access_permission_item, the first ID bind tries. When the view given to bind
     * has no children, or is not a ViewGroup at all, this is the ID named in the thrown message.
     */
    @NonNull
    public final ItemLongTextArrow accessPermissionItem;

    /**
     * Bound from R.id.add_shortcart as an ItemTextView. bind casts whatever it finds under that ID
     * to this type, so a different widget class in the layout makes bind throw ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    public final ItemTextView addShortcart;

    /**
     * Bound from R.id.bot_avatar and cast to RoundAvatarImageView; a plain image view under that
     * ID would fail that cast.
     */
    @NonNull
    public final RoundAvatarImageView botAvatar;

    /**
     * Bound from R.id.bot_bg as a SimpleDraweeView; the binding only keeps the reference and sets
     * no image on it.
     */
    @NonNull
    public final SimpleDraweeView botBg;

    /**
     * Bound from R.id.bot_bio. Like the other TextView fields, it uses the plain framework type,
     * so any TextView subclass placed in the layout passes the cast.
     */
    @NonNull
    public final TextView botBio;

    @NonNull
    public final TextView botCreatorName;

    /**
     * Container bound from R.id.bot_enable_gen_pic. Its description is the separate field
     * botEnableGenPicDes, found by its own ID rather than through this layout, so both only have
     * to be descendants of the root.
     */
    @NonNull
    public final LinearLayout botEnableGenPic;

    @NonNull
    public final TextView botEnableGenPicDes;

    /**
     * Pairs with botEnableWebSearchDes the same way the picture pair does: a LinearLayout and a
     * TextView bound from two independent IDs that bind checks one right after the other.
     */
    @NonNull
    public final LinearLayout botEnableWebSearch;

    @NonNull
    public final TextView botEnableWebSearchDes;

    /**
     * Bound from R.id.bot_info_area. In bind its local is linearLayout3, but the matching
     * constructor parameter is linearLayout4.
     */
    @NonNull
    public final LinearLayout botInfoArea;

    @NonNull
    public final TextView botName;

    /**
     * Bound from R.id.bot_switch_area, the fourth of the five child LinearLayouts that bind looks
     * up.
     */
    @NonNull
    public final LinearLayout botSwitchArea;

    /**
     * Bound from R.id.bot_tag_view. The cast in bind requires TagTextView or a subclass under that
     * ID.
     */
    @NonNull
    public final TagTextView botTagView;

    /**
     * FrameLayout bound from R.id.chat_setting_header_container. bind checks it right after
     * bot_tag_view, because the lookups run in the alphabetical order of the ID names.
     */
    @NonNull
    public final FrameLayout chatSettingHeaderContainer;

    /**
     * ItemTextArrow bound from R.id.clear_cache. It is one of 17 fields of this type, so the
     * compiler cannot catch a mix-up among them; only argument position keeps them apart.
     */
    @NonNull
    public final ItemTextArrow clearCache;

    /**
     * A LinearLayout below the root, bound from R.id.container_layout. It is never the root
     * itself: findChildViewById searches only the root's children and their descendants, so the
     * root's own ID is not matched.
     */
    @NonNull
    public final LinearLayout containerLayout;

    /**
     * Bound from R.id.delete_conversation. It shares the ItemTextView type with addShortcart, so
     * swapping those two constructor arguments compiles without error.
     */
    @NonNull
    public final ItemTextView deleteConversation;

    /**
     * Bound from R.id.dora_entrance. Its group is the separate field groupDora, looked up from
     * R.id.group_dora.
     */
    @NonNull
    public final ItemTextArrow doraEntrance;

    /**
     * Bound from R.id.edit_cvs_name, checked just before R.id.edit_item because of the
     * alphabetical lookup order.
     */
    @NonNull
    public final ItemTextArrow editCvsName;

    @NonNull
    public final ItemTextArrow editItem;

    /**
     * First of three ItemTextToggle fields, along with msgPushText and realtimeCallStyleItem.
     * Bound from R.id.expert_text.
     */
    @NonNull
    public final ItemTextToggle expertText;

    /**
     * Bound from R.id.get_pro_item. groupGetPro is a separate field from R.id.group_get_pro.
     */
    @NonNull
    public final ItemTextArrow getProItem;

    /**
     * group1 to group5 are five separate ItemGroup fields bound from R.id.group_1 to R.id.group_5.
     * Together with the five named groups and soundsGroup, that makes eleven ItemGroup constructor
     * arguments, so their positions must match bind's order exactly.
     */
    @NonNull
    public final ItemGroup group1;

    @NonNull
    public final ItemGroup group2;

    @NonNull
    public final ItemGroup group3;

    @NonNull
    public final ItemGroup group4;

    @NonNull
    public final ItemGroup group5;

    @NonNull
    public final ItemGroup groupDora;

    @NonNull
    public final ItemGroup groupGetPro;

    /**
     * Bound from R.id.group_review. Like every ItemGroup here, bind checks only that the view is
     * present and has the right type, never what it contains.
     */
    @NonNull
    public final ItemGroup groupReview;

    @NonNull
    public final ItemGroup groupSearch;

    @NonNull
    public final ItemGroup groupShortcart;

    /**
     * TextView bound from R.id.healthAgreement. If this view is absent, the exception message ends
     * in id/healthAgreement.
     */
    @NonNull
    public final TextView healthAgreement;

    /**
     * Bound from R.id.hot_tag; it is the only AppCompatImageView field in this binding.
     */
    @NonNull
    public final AppCompatImageView hotTag;

    @NonNull
    public final ItemTextArrow iconEditItem;

    @NonNull
    public final ItemTextArrow languageItem;

    /**
     * Bound from R.id.llm_disclaimer_powered_by; it reaches the constructor as textView7, the last
     * of the seven TextView arguments.
     */
    @NonNull
    public final TextView llmDisclaimerPoweredBy;

    /**
     * Bound from R.id.ltm_item and passed to the constructor as itemTextArrow8.
     */
    @NonNull
    public final ItemTextArrow ltmItem;

    @NonNull
    public final ItemTextArrow modelItem;

    /**
     * Second ItemTextToggle, bound from R.id.msg_push_text.
     */
    @NonNull
    public final ItemTextToggle msgPushText;

    @NonNull
    public final ItemTextArrow nickNameItem;

    @NonNull
    public final ItemTextArrow pluginItem;

    /**
     * Third ItemTextToggle, bound from R.id.realtime_call_style_item. bind requires the toggle
     * type under that ID.
     */
    @NonNull
    public final ItemTextToggle realtimeCallStyleItem;

    @NonNull
    public final ItemTextArrow renewSection;

    /**
     * Bound from R.id.resubmit_button and typed as ItemTextArrow, so the view under that ID must
     * be an ItemTextArrow for bind's cast to pass.
     */
    @NonNull
    public final ItemTextArrow resubmitButton;

    @NonNull
    public final ItemTextArrow searchSection;

    /**
     * Holds the stub itself, bound from R.id.share_button_center. Once a ViewStub is inflated it
     * removes itself from its parent, so after that this field no longer refers to a view in the
     * tree. Callers then need the view that ViewStub.inflate() returns.
     */
    @NonNull
    public final ViewStub shareButtonCenter;

    /**
     * Eleventh ItemGroup, bound from R.id.sounds_group. It is declared and looked up apart from
     * the other groups only because of where its ID falls alphabetically.
     */
    @NonNull
    public final ItemGroup soundsGroup;

    /**
     * NovaTitleBarEx bound from R.id.title, not from an ID that matches the field name.
     */
    @NonNull
    public final NovaTitleBarEx titleBar;

    /**
     * ttsSpeakerItem and ttsSpeakerItemV2 come from the two distinct IDs R.id.tts_speaker_item and
     * R.id.tts_speaker_item_v2. bind requires both, so a layout that carries only one of them
     * fails to bind.
     */
    @NonNull
    public final ItemTextArrow ttsSpeakerItem;

    @NonNull
    public final ItemTextArrow ttsSpeakerItemV2;

    /**
     * Bound from R.id.tts_voice_create, the last ID bind checks. If only this view is absent, all
     * 52 earlier lookups succeed and the exception still names tts_voice_create.
     */
    @NonNull
    public final ItemTextArrow ttsVoiceCreate;

    private ChatSettingBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull ItemLongTextArrow itemLongTextArrow,
            @NonNull ItemTextView itemTextView,
            @NonNull RoundAvatarImageView roundAvatarImageView,
            @NonNull SimpleDraweeView simpleDraweeView,
            @NonNull TextView textView,
            @NonNull TextView textView2,
            @NonNull LinearLayout linearLayout2,
            @NonNull TextView textView3,
            @NonNull LinearLayout linearLayout3,
            @NonNull TextView textView4,
            @NonNull LinearLayout linearLayout4,
            @NonNull TextView textView5,
            @NonNull LinearLayout linearLayout5,
            @NonNull TagTextView tagTextView,
            @NonNull FrameLayout frameLayout,
            @NonNull ItemTextArrow itemTextArrow,
            @NonNull LinearLayout linearLayout6,
            @NonNull ItemTextView itemTextView2,
            @NonNull ItemTextArrow itemTextArrow2,
            @NonNull ItemTextArrow itemTextArrow3,
            @NonNull ItemTextArrow itemTextArrow4,
            @NonNull ItemTextToggle itemTextToggle,
            @NonNull ItemTextArrow itemTextArrow5,
            @NonNull ItemGroup itemGroup,
            @NonNull ItemGroup itemGroup2,
            @NonNull ItemGroup itemGroup3,
            @NonNull ItemGroup itemGroup4,
            @NonNull ItemGroup itemGroup5,
            @NonNull ItemGroup itemGroup6,
            @NonNull ItemGroup itemGroup7,
            @NonNull ItemGroup itemGroup8,
            @NonNull ItemGroup itemGroup9,
            @NonNull ItemGroup itemGroup10,
            @NonNull TextView textView6,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull ItemTextArrow itemTextArrow6,
            @NonNull ItemTextArrow itemTextArrow7,
            @NonNull TextView textView7,
            @NonNull ItemTextArrow itemTextArrow8,
            @NonNull ItemTextArrow itemTextArrow9,
            @NonNull ItemTextToggle itemTextToggle2,
            @NonNull ItemTextArrow itemTextArrow10,
            @NonNull ItemTextArrow itemTextArrow11,
            @NonNull ItemTextToggle itemTextToggle3,
            @NonNull ItemTextArrow itemTextArrow12,
            @NonNull ItemTextArrow itemTextArrow13,
            @NonNull ItemTextArrow itemTextArrow14,
            @NonNull ViewStub viewStub,
            @NonNull ItemGroup itemGroup11,
            @NonNull NovaTitleBarEx novaTitleBarEx,
            @NonNull ItemTextArrow itemTextArrow15,
            @NonNull ItemTextArrow itemTextArrow16,
            @NonNull ItemTextArrow itemTextArrow17) {
        // The first parameter is the root, not a child. Because of that, every LinearLayout
        // parameter here carries a suffix one higher than the matching local in bind.
        this.rootView = linearLayout;
        this.accessPermissionItem = itemLongTextArrow;
        this.addShortcart = itemTextView;
        this.botAvatar = roundAvatarImageView;
        this.botBg = simpleDraweeView;
        this.botBio = textView;
        this.botCreatorName = textView2;
        this.botEnableGenPic = linearLayout2;
        this.botEnableGenPicDes = textView3;
        this.botEnableWebSearch = linearLayout3;
        this.botEnableWebSearchDes = textView4;
        this.botInfoArea = linearLayout4;
        this.botName = textView5;
        this.botSwitchArea = linearLayout5;
        this.botTagView = tagTextView;
        this.chatSettingHeaderContainer = frameLayout;
        this.clearCache = itemTextArrow;
        // containerLayout takes linearLayout6, which is bind's local linearLayout5, the last of
        // the shifted LinearLayout names.
        this.containerLayout = linearLayout6;
        this.deleteConversation = itemTextView2;
        this.doraEntrance = itemTextArrow2;
        this.editCvsName = itemTextArrow3;
        this.editItem = itemTextArrow4;
        this.expertText = itemTextToggle;
        this.getProItem = itemTextArrow5;
        // group1 takes the unsuffixed itemGroup. For group2 to group5 the suffix equals the group
        // number, and itemGroup6 onward are the named groups, starting with groupDora.
        this.group1 = itemGroup;
        this.group2 = itemGroup2;
        this.group3 = itemGroup3;
        this.group4 = itemGroup4;
        this.group5 = itemGroup5;
        this.groupDora = itemGroup6;
        this.groupGetPro = itemGroup7;
        this.groupReview = itemGroup8;
        this.groupSearch = itemGroup9;
        this.groupShortcart = itemGroup10;
        this.healthAgreement = textView6;
        this.hotTag = appCompatImageView;
        this.iconEditItem = itemTextArrow6;
        this.languageItem = itemTextArrow7;
        this.llmDisclaimerPoweredBy = textView7;
        this.ltmItem = itemTextArrow8;
        this.modelItem = itemTextArrow9;
        this.msgPushText = itemTextToggle2;
        this.nickNameItem = itemTextArrow10;
        this.pluginItem = itemTextArrow11;
        this.realtimeCallStyleItem = itemTextToggle3;
        this.renewSection = itemTextArrow12;
        this.resubmitButton = itemTextArrow13;
        this.searchSection = itemTextArrow14;
        // The ViewStub is stored as found. The binding never inflates it; that is left to callers
        // through this field.
        this.shareButtonCenter = viewStub;
        this.soundsGroup = itemGroup11;
        this.titleBar = novaTitleBarEx;
        this.ttsSpeakerItem = itemTextArrow15;
        this.ttsSpeakerItemV2 = itemTextArrow16;
        this.ttsVoiceCreate = itemTextArrow17;
    }

    /**
     * Checks the IDs one at a time in the nested order, which follows the alphabetical order of
     * the ID names, and writes each ID into i before its lookup. When a lookup returns null,
     * control falls out of every enclosing if and i still holds that ID. Example: a tree that has
     * every view except R.id.bot_bio leaves i at that ID and throws, and no binding is created
     * even though later IDs would have matched.
     */
    @NonNull
    public static ChatSettingBinding bind(@NonNull View view) {
        // i is reassigned before every lookup and read only after the nested blocks, where it
        // names the first ID that was not found.
        int i = R.id.access_permission_item;
        // findChildViewById returns null for a view that is not a ViewGroup. Otherwise it walks
        // the children in index order and returns the first match, so with duplicate IDs the
        // earliest child's subtree wins. A match of the wrong class throws ClassCastException at
        // this cast, not the NullPointerException below.
        ItemLongTextArrow itemLongTextArrow = (ItemLongTextArrow) ViewBindings.findChildViewById(view, i);
        if (itemLongTextArrow != null) {
            i = R.id.add_shortcart;
            ItemTextView itemTextView = (ItemTextView) ViewBindings.findChildViewById(view, i);
            if (itemTextView != null) {
                i = R.id.bot_avatar;
                RoundAvatarImageView roundAvatarImageView = (RoundAvatarImageView) ViewBindings.findChildViewById(view, i);
                if (roundAvatarImageView != null) {
                    i = R.id.bot_bg;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, i);
                    if (simpleDraweeView != null) {
                        i = R.id.bot_bio;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.bot_creator_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.bot_enable_gen_pic;
                                // This local linearLayout is the bot_enable_gen_pic container, not
                                // the root; the constructor receives it as linearLayout2.
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.bot_enable_gen_pic_des;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.bot_enable_web_search;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.bot_enable_web_search_des;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.bot_info_area;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout3 != null) {
                                                    i = R.id.bot_name;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        i = R.id.bot_switch_area;
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                        if (linearLayout4 != null) {
                                                            i = R.id.bot_tag_view;
                                                            TagTextView tagTextView = (TagTextView) ViewBindings.findChildViewById(view, i);
                                                            if (tagTextView != null) {
                                                                i = R.id.chat_setting_header_container;
                                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                if (frameLayout != null) {
                                                                    i = R.id.clear_cache;
                                                                    ItemTextArrow itemTextArrow = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                    if (itemTextArrow != null) {
                                                                        i = R.id.container_layout;
                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (linearLayout5 != null) {
                                                                            i = R.id.delete_conversation;
                                                                            ItemTextView itemTextView2 = (ItemTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (itemTextView2 != null) {
                                                                                i = R.id.dora_entrance;
                                                                                ItemTextArrow itemTextArrow2 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                if (itemTextArrow2 != null) {
                                                                                    i = R.id.edit_cvs_name;
                                                                                    ItemTextArrow itemTextArrow3 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                    if (itemTextArrow3 != null) {
                                                                                        i = R.id.edit_item;
                                                                                        ItemTextArrow itemTextArrow4 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                        if (itemTextArrow4 != null) {
                                                                                            i = R.id.expert_text;
                                                                                            ItemTextToggle itemTextToggle = (ItemTextToggle) ViewBindings.findChildViewById(view, i);
                                                                                            if (itemTextToggle != null) {
                                                                                                i = R.id.get_pro_item;
                                                                                                ItemTextArrow itemTextArrow5 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                if (itemTextArrow5 != null) {
                                                                                                    // The five numbered groups are looked up back to
                                                                                                    // back because group_1 to group_5 sort together. If
                                                                                                    // group_3 is absent, i stays at R.id.group_3 and
                                                                                                    // group_4 onward are never searched.
                                                                                                    i = R.id.group_1;
                                                                                                    ItemGroup itemGroup = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                    if (itemGroup != null) {
                                                                                                        i = R.id.group_2;
                                                                                                        ItemGroup itemGroup2 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                        if (itemGroup2 != null) {
                                                                                                            i = R.id.group_3;
                                                                                                            ItemGroup itemGroup3 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                            if (itemGroup3 != null) {
                                                                                                                i = R.id.group_4;
                                                                                                                ItemGroup itemGroup4 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                if (itemGroup4 != null) {
                                                                                                                    i = R.id.group_5;
                                                                                                                    ItemGroup itemGroup5 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (itemGroup5 != null) {
                                                                                                                        i = R.id.group_dora;
                                                                                                                        ItemGroup itemGroup6 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (itemGroup6 != null) {
                                                                                                                            i = R.id.group_get_pro;
                                                                                                                            ItemGroup itemGroup7 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (itemGroup7 != null) {
                                                                                                                                i = R.id.group_review;
                                                                                                                                ItemGroup itemGroup8 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (itemGroup8 != null) {
                                                                                                                                    i = R.id.group_search;
                                                                                                                                    ItemGroup itemGroup9 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (itemGroup9 != null) {
                                                                                                                                        i = R.id.group_shortcart;
                                                                                                                                        ItemGroup itemGroup10 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (itemGroup10 != null) {
                                                                                                                                            // R.id.healthAgreement is the one camel-case ID in
                                                                                                                                            // the chain, and it still sits in alphabetical order
                                                                                                                                            // between group_shortcart and hot_tag.
                                                                                                                                            i = R.id.healthAgreement;
                                                                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView6 != null) {
                                                                                                                                                i = R.id.hot_tag;
                                                                                                                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (appCompatImageView != null) {
                                                                                                                                                    i = R.id.icon_edit_item;
                                                                                                                                                    ItemTextArrow itemTextArrow6 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                    if (itemTextArrow6 != null) {
                                                                                                                                                        i = R.id.language_item;
                                                                                                                                                        ItemTextArrow itemTextArrow7 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                        if (itemTextArrow7 != null) {
                                                                                                                                                            i = R.id.llm_disclaimer_powered_by;
                                                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                            if (textView7 != null) {
                                                                                                                                                                i = R.id.ltm_item;
                                                                                                                                                                ItemTextArrow itemTextArrow8 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                if (itemTextArrow8 != null) {
                                                                                                                                                                    i = R.id.model_item;
                                                                                                                                                                    ItemTextArrow itemTextArrow9 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                    if (itemTextArrow9 != null) {
                                                                                                                                                                        i = R.id.msg_push_text;
                                                                                                                                                                        ItemTextToggle itemTextToggle2 = (ItemTextToggle) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                        if (itemTextToggle2 != null) {
                                                                                                                                                                            i = R.id.nick_name_item;
                                                                                                                                                                            ItemTextArrow itemTextArrow10 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                            if (itemTextArrow10 != null) {
                                                                                                                                                                                i = R.id.plugin_item;
                                                                                                                                                                                ItemTextArrow itemTextArrow11 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                if (itemTextArrow11 != null) {
                                                                                                                                                                                    i = R.id.realtime_call_style_item;
                                                                                                                                                                                    ItemTextToggle itemTextToggle3 = (ItemTextToggle) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                    if (itemTextToggle3 != null) {
                                                                                                                                                                                        i = R.id.renew_section;
                                                                                                                                                                                        ItemTextArrow itemTextArrow12 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                        if (itemTextArrow12 != null) {
                                                                                                                                                                                            i = R.id.resubmit_button;
                                                                                                                                                                                            ItemTextArrow itemTextArrow13 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                            if (itemTextArrow13 != null) {
                                                                                                                                                                                                i = R.id.search_section;
                                                                                                                                                                                                ItemTextArrow itemTextArrow14 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                if (itemTextArrow14 != null) {
                                                                                                                                                                                                    i = R.id.share_button_center;
                                                                                                                                                                                                    // Requires the ViewStub itself. If the stub was
                                                                                                                                                                                                    // inflated before bind runs, it is gone from the
                                                                                                                                                                                                    // tree, so this lookup either returns null or finds
                                                                                                                                                                                                    // the inflated view, which then fails the ViewStub
                                                                                                                                                                                                    // cast.
                                                                                                                                                                                                    ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                    if (viewStub != null) {
                                                                                                                                                                                                        i = R.id.sounds_group;
                                                                                                                                                                                                        ItemGroup itemGroup11 = (ItemGroup) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                        if (itemGroup11 != null) {
                                                                                                                                                                                                            i = R.id.title;
                                                                                                                                                                                                            // Here R.id.title is cast to NovaTitleBarEx, while
                                                                                                                                                                                                            // ChatTitleBinding casts the same ID to TextView, so
                                                                                                                                                                                                            // each layout must put the type its own binding
                                                                                                                                                                                                            // expects under that ID.
                                                                                                                                                                                                            NovaTitleBarEx novaTitleBarEx = (NovaTitleBarEx) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                            if (novaTitleBarEx != null) {
                                                                                                                                                                                                                i = R.id.tts_speaker_item;
                                                                                                                                                                                                                ItemTextArrow itemTextArrow15 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                if (itemTextArrow15 != null) {
                                                                                                                                                                                                                    i = R.id.tts_speaker_item_v2;
                                                                                                                                                                                                                    ItemTextArrow itemTextArrow16 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                    if (itemTextArrow16 != null) {
                                                                                                                                                                                                                        i = R.id.tts_voice_create;
                                                                                                                                                                                                                        // Last lookup. Its success is the only path to the
                                                                                                                                                                                                                        // constructor call below.
                                                                                                                                                                                                                        ItemTextArrow itemTextArrow17 = (ItemTextArrow) ViewBindings.findChildViewById(view, i);
                                                                                                                                                                                                                        if (itemTextArrow17 != null) {
                                                                                                                                                                                                                            // Reached only when all 53 lookups succeeded. view
                                                                                                                                                                                                                            // is cast to LinearLayout only here, after its
                                                                                                                                                                                                                            // children were found, so a root of another type
                                                                                                                                                                                                                            // passes every lookup and then fails with
                                                                                                                                                                                                                            // ClassCastException instead of the missing-view
                                                                                                                                                                                                                            // error.
                                                                                                                                                                                                                            return new ChatSettingBinding((LinearLayout) view, itemLongTextArrow, itemTextView, roundAvatarImageView, simpleDraweeView, textView, textView2, linearLayout, textView3, linearLayout2, textView4, linearLayout3, textView5, linearLayout4, tagTextView, frameLayout, itemTextArrow, linearLayout5, itemTextView2, itemTextArrow2, itemTextArrow3, itemTextArrow4, itemTextToggle, itemTextArrow5, itemGroup, itemGroup2, itemGroup3, itemGroup4, itemGroup5, itemGroup6, itemGroup7, itemGroup8, itemGroup9, itemGroup10, textView6, appCompatImageView, itemTextArrow6, itemTextArrow7, textView7, itemTextArrow8, itemTextArrow9, itemTextToggle2, itemTextArrow10, itemTextArrow11, itemTextToggle3, itemTextArrow12, itemTextArrow13, itemTextArrow14, viewStub, itemGroup11, novaTitleBarEx, itemTextArrow15, itemTextArrow16, itemTextArrow17);
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer in i into
        // the full package:type/entry name, for example package:id/bot_bio, so the message names
        // the layout ID instead of a raw number.
        String resourceName = view.getResources().getResourceName(i);
        // NullPointerException is thrown even though nothing was dereferenced. Code that catches
        // it learns which view was absent only from this message text.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * z may be true only when viewGroup is non-null, because addView is then called on it
     * directly. With z false, viewGroup is only passed on to LayoutInflaterProxy.inflate and the
     * result is not added anywhere.
     */
    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passes the literal false for attachment, so attachment is decided by z on the next line
        // instead. bind then receives exactly what this call returns and casts it to LinearLayout.
        View inflate = LayoutInflaterProxy.inflate(layoutInflater, R.layout.valreria_page_chat_setting, viewGroup, false);
        if (z) {
            // addView runs before bind, so when an ID is absent the exception is thrown after the
            // inflated tree has already been added to viewGroup, and that tree stays there.
            viewGroup.addView(inflate);
        }
        // bind gets the inflated view whether or not it was added, so an absent ID fails the same
        // way in both cases.
        return bind(inflate);
    }

    /**
     * Declared below the methods but assigned first in the constructor. It holds the view passed
     * to bind, cast to LinearLayout; when created through inflate, that is the value
     * LayoutInflaterProxy returned.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods without a cast. The returned view is the one bind received, not any of the bound
     * children.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
