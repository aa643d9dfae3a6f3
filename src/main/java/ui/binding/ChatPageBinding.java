/*
 * Builds the chat page from R.layout.valreria_page_chat and exposes its children as final public
 * fields. inflate creates the layout, adds it to the parent only when asked, and hands the new
 * root to bind. bind resolves thirty-eight child ids in one fixed nested chain, and the first id
 * that comes back null stops the chain and is reported by resource name in a NullPointerException.
 * The root must be a ChatConstraintLayout and is stored twice, as rootView and
 * chatConstraintLayout. Many fields are ViewStub placeholders, and those fields keep referring to
 * the stub object itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreria.evdanix.R;
import com.valreria.evdanix.chat.layout.widget.NestedScrollableContainer;
import com.valreria.evdanix.double_post.drag_panel.ChatAwemeNestedContainer;
import com.valreria.evdanix.view.BottomMenuGridLayout;
import com.valreria.evdanix.view.ChatConstraintLayout;
import com.valreria.evdanix.view.ChatMessageList;
import com.valreria.common_ui.view.TouchInterceptingView;
import view.ApiProxy;

public final class ChatPageBinding implements ViewBinding {

    /**
     * Holds the same instance as chatConstraintLayout, because bind passes the cast root for both
     * parameters; getRoot returns it with its concrete type.
     */
    private final ChatConstraintLayout rootView;

    /**
     * Found by R.id.aweme_container, which is the first id in the lookup chain, so a layout
     * lacking it reports that id before any other.
     */
    public final ChatAwemeNestedContainer awemeContainer;

    public final FrameLayout awemeList;

    /**
     * Bound from R.id.bottom_floating_button_container, so search the layout by that id, not by
     * the field name. Like every ViewStub field here, it keeps pointing at the stub: once a caller
     * inflates the stub, the stub leaves the hierarchy and the inflated content has to be taken
     * from the return value of ViewStub.inflate.
     */
    public final ViewStub dradeNexButtonContainer;

    public final FrameLayout bottomLayout;

    public final BottomMenuGridLayout bottomMenu;

    /**
     * Typed as a plain View and not cast, so any view class declared under R.id.cancel_modify_area
     * is accepted.
     */
    public final View cancelModifyArea;

    public final ViewStub caseLayout;

    public final ViewStub chatBubbleBannerOverlayStub;

    /**
     * Not looked up by id; it is the root view cast to ChatConstraintLayout, the same object that
     * getRoot returns.
     */
    public final ChatConstraintLayout chatConstraintLayout;

    public final ViewStub collectionLayout;

    public final TextView continueTalkBtn;

    /**
     * Bound from R.id.continuous_talk_container, a ViewStub; search the layout by that id when
     * changing it.
     */
    public final ViewStub torveLorContainer;

    public final ImageView immersGuide;

    public final FrameLayout input;

    public final FrameLayout inputBarOverlayContainer;

    /**
     * One of five TouchInterceptingView fields, each with its own id. The constructor takes them
     * as same-typed parameters, so their order in the constructor call decides which view lands in
     * which field.
     */
    public final TouchInterceptingView inputInterceptView;

    public final TouchInterceptingView interceptUseInteractView;

    public final ConstraintLayout latestPhotoShortcutContainer;

    public final ViewStub layoutPcLocalCvsHint;

    /**
     * Declared as a FrameLayout and cast to one in bind, so it is an ordinary container here, not
     * a ViewStub.
     */
    public final FrameLayout luckdogStubView;

    /**
     * messageList, messageListParent and messageListSubParent are each found independently by id;
     * bind does not check how they are nested.
     */
    public final ChatMessageList messageList;

    public final NestedScrollableContainer messageListParent;

    public final FrameLayout messageListSubParent;

    public final ViewStub playbackLayout;

    public final ViewStub shareLayout;

    /**
     * The two Space views are required like any other child; bind fails if either id is missing
     * from the layout.
     */
    public final Space spaceShortcutXPos;

    public final Space spaceShortcutYPos;

    public final ViewStub speaker;

    /**
     * Typed as a plain View with no cast, so any view class under R.id.splitter is accepted.
     */
    public final View splitter;

    public final ViewStub stubLatestPhotoShortcut;

    public final FrameLayout titleContainer;

    public final LinearLayout toggleNextOne;

    public final LinearLayout togglePreOne;

    public final TouchInterceptingView topButtonInterceptView;

    public final ViewStub topFloatingButtonContainer;

    public final TouchInterceptingView touchInterceptingView;

    public final TextView tvLoginGuideBanner;

    public final TouchInterceptingView userBanInterceptView;

    /**
     * Bound from R.id.view_stub_of_deep_think_top_header, the last id in the lookup chain; search
     * the layout by that id, not by the field name.
     */
    public final ViewStub viewStubOfWelmeTecTopHeader;

    /**
     * Private, so only bind creates instances, and bind calls it only after every looked-up child
     * has come back non-null. Many parameters share a type (ViewStub, FrameLayout,
     * TouchInterceptingView, LinearLayout, Space), so swapping two of them in the call at the end
     * of bind still compiles but binds the wrong views.
     */
    private ChatPageBinding(ChatConstraintLayout rootView, ChatAwemeNestedContainer awemeContainer, FrameLayout awemeList, ViewStub dradeNexButtonContainer, FrameLayout bottomLayout, BottomMenuGridLayout bottomMenu, View cancelModifyArea, ViewStub caseLayout, ViewStub chatBubbleBannerOverlayStub, ChatConstraintLayout chatConstraintLayout, ViewStub collectionLayout, TextView continueTalkBtn, ViewStub torveLorContainer, ImageView immersGuide, FrameLayout input, FrameLayout inputBarOverlayContainer, TouchInterceptingView inputInterceptView, TouchInterceptingView interceptUseInteractView, ConstraintLayout latestPhotoShortcutContainer, ViewStub layoutPcLocalCvsHint, FrameLayout luckdogStubView, ChatMessageList messageList, NestedScrollableContainer messageListParent, FrameLayout messageListSubParent, ViewStub playbackLayout, ViewStub shareLayout, Space spaceShortcutXPos, Space spaceShortcutYPos, ViewStub speaker, View splitter, ViewStub stubLatestPhotoShortcut, FrameLayout titleContainer, LinearLayout toggleNextOne, LinearLayout togglePreOne, TouchInterceptingView topButtonInterceptView, ViewStub topFloatingButtonContainer, TouchInterceptingView touchInterceptingView, TextView tvLoginGuideBanner, TouchInterceptingView userBanInterceptView, ViewStub viewStubOfWelmeTecTopHeader) {
        this.rootView = rootView;
        this.awemeContainer = awemeContainer;
        this.awemeList = awemeList;
        this.dradeNexButtonContainer = dradeNexButtonContainer;
        this.bottomLayout = bottomLayout;
        this.bottomMenu = bottomMenu;
        this.cancelModifyArea = cancelModifyArea;
        this.caseLayout = caseLayout;
        this.chatBubbleBannerOverlayStub = chatBubbleBannerOverlayStub;
        this.chatConstraintLayout = chatConstraintLayout;
        this.collectionLayout = collectionLayout;
        this.continueTalkBtn = continueTalkBtn;
        this.torveLorContainer = torveLorContainer;
        this.immersGuide = immersGuide;
        this.input = input;
        this.inputBarOverlayContainer = inputBarOverlayContainer;
        this.inputInterceptView = inputInterceptView;
        this.interceptUseInteractView = interceptUseInteractView;
        this.latestPhotoShortcutContainer = latestPhotoShortcutContainer;
        this.layoutPcLocalCvsHint = layoutPcLocalCvsHint;
        this.luckdogStubView = luckdogStubView;
        this.messageList = messageList;
        this.messageListParent = messageListParent;
        this.messageListSubParent = messageListSubParent;
        this.playbackLayout = playbackLayout;
        this.shareLayout = shareLayout;
        this.spaceShortcutXPos = spaceShortcutXPos;
        this.spaceShortcutYPos = spaceShortcutYPos;
        this.speaker = speaker;
        this.splitter = splitter;
        this.stubLatestPhotoShortcut = stubLatestPhotoShortcut;
        this.titleContainer = titleContainer;
        this.toggleNextOne = toggleNextOne;
        this.togglePreOne = togglePreOne;
        this.topButtonInterceptView = topButtonInterceptView;
        this.topFloatingButtonContainer = topFloatingButtonContainer;
        this.touchInterceptingView = touchInterceptingView;
        this.tvLoginGuideBanner = tvLoginGuideBanner;
        this.userBanInterceptView = userBanInterceptView;
        this.viewStubOfWelmeTecTopHeader = viewStubOfWelmeTecTopHeader;
    }

    /**
     * Inflates without attaching, then adds the root to viewGroup itself when attachToParent is
     * true, so bind always receives the inflated root and never the parent. With attachToParent
     * true, viewGroup must not be null, since addView is called on it directly.
     */
    public static ChatPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = ApiProxy.inflateView(layoutInflater, R.layout.valreria_page_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static ChatPageBinding bind(View view) {
        // Before each lookup, viewId is set to the id being tried, so when the chain stops it
        // still holds exactly the id that failed. The nesting order is the order in which missing
        // ids are reported: only the first missing one is named, even if several are absent.
        int viewId = R.id.aweme_container;
        ChatAwemeNestedContainer awemeContainer = (ChatAwemeNestedContainer) ViewBindings.findChildViewById(view, viewId);
        if (awemeContainer != null) {
            viewId = R.id.aweme_list;
            // Each cast checks the view's class. A view of another type under this id raises
            // ClassCastException at this line rather than the missing-view exception below.
            FrameLayout awemeList = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (awemeList != null) {
                viewId = R.id.bottom_floating_button_container;
                // Read from R.id.bottom_floating_button_container into the variable named
                // dradeNexButtonContainer.
                ViewStub dradeNexButtonContainer = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                if (dradeNexButtonContainer != null) {
                    viewId = R.id.bottom_layout;
                    FrameLayout bottomLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (bottomLayout != null) {
                        viewId = R.id.bottom_menu;
                        BottomMenuGridLayout bottomMenu = (BottomMenuGridLayout) ViewBindings.findChildViewById(view, viewId);
                        if (bottomMenu != null) {
                            viewId = R.id.cancel_modify_area;
                            // No cast here, so this step can only fail when the id is absent,
                            // never because of the view's class.
                            View cancelModifyArea = ViewBindings.findChildViewById(view, viewId);
                            if (cancelModifyArea != null) {
                                viewId = R.id.case_layout;
                                ViewStub caseLayout = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                if (caseLayout != null) {
                                    viewId = R.id.chat_bubble_banner_overlay_stub;
                                    ViewStub chatBubbleBannerOverlayStub = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                    if (chatBubbleBannerOverlayStub != null) {
                                        // The root is cast in the middle of the chain, after the
                                        // first eight lookups. If the root is not a
                                        // ChatConstraintLayout, that ClassCastException appears
                                        // only when those eight children exist; otherwise the
                                        // missing-id exception comes first. There is no null check
                                        // because the root was already used for the earlier
                                        // lookups.
                                        ChatConstraintLayout chatConstraintLayout = (ChatConstraintLayout) view;
                                        viewId = R.id.collection_layout;
                                        ViewStub collectionLayout = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                        if (collectionLayout != null) {
                                            viewId = R.id.continue_talk_btn;
                                            TextView continueTalkBtn = (TextView) ViewBindings.findChildViewById(view, viewId);
                                            if (continueTalkBtn != null) {
                                                viewId = R.id.continuous_talk_container;
                                                // Read from R.id.continuous_talk_container into
                                                // torveLorContainer.
                                                ViewStub torveLorContainer = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                if (torveLorContainer != null) {
                                                    viewId = R.id.immers_guide;
                                                    ImageView immersGuide = (ImageView) ViewBindings.findChildViewById(view, viewId);
                                                    if (immersGuide != null) {
                                                        // Required like every other id; there is no optional
                                                        // branch anywhere in this chain, so even a layout
                                                        // variant without the input container cannot be
                                                        // bound.
                                                        viewId = R.id.input;
                                                        FrameLayout input = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                        if (input != null) {
                                                            viewId = R.id.input_bar_overlay_container;
                                                            FrameLayout inputBarOverlayContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                            if (inputBarOverlayContainer != null) {
                                                                viewId = R.id.input_intercept_view;
                                                                TouchInterceptingView inputInterceptView = (TouchInterceptingView) ViewBindings.findChildViewById(view, viewId);
                                                                if (inputInterceptView != null) {
                                                                    viewId = R.id.intercept_use_interact_view;
                                                                    TouchInterceptingView interceptUseInteractView = (TouchInterceptingView) ViewBindings.findChildViewById(view, viewId);
                                                                    if (interceptUseInteractView != null) {
                                                                        // latestPhotoShortcutContainer and
                                                                        // stubLatestPhotoShortcut are separate required ids,
                                                                        // looked up far apart in the chain; both must exist
                                                                        // at bind time.
                                                                        viewId = R.id.latest_photo_shortcut_container;
                                                                        ConstraintLayout latestPhotoShortcutContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
                                                                        if (latestPhotoShortcutContainer != null) {
                                                                            viewId = R.id.layout_pc_local_cvs_hint;
                                                                            ViewStub layoutPcLocalCvsHint = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                            if (layoutPcLocalCvsHint != null) {
                                                                                viewId = R.id.luckdog_stub_view;
                                                                                // Cast to FrameLayout, so the layout must declare an
                                                                                // actual FrameLayout, not a ViewStub, under
                                                                                // R.id.luckdog_stub_view.
                                                                                FrameLayout luckdogStubView = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                if (luckdogStubView != null) {
                                                                                    viewId = R.id.message_list;
                                                                                    // The message list and its two containers come from
                                                                                    // three separate lookups; a layout that drops any
                                                                                    // one of them fails here with that id, even if the
                                                                                    // others are present.
                                                                                    ChatMessageList messageList = (ChatMessageList) ViewBindings.findChildViewById(view, viewId);
                                                                                    if (messageList != null) {
                                                                                        viewId = R.id.message_list_parent;
                                                                                        NestedScrollableContainer messageListParent = (NestedScrollableContainer) ViewBindings.findChildViewById(view, viewId);
                                                                                        if (messageListParent != null) {
                                                                                            viewId = R.id.message_list_sub_parent;
                                                                                            FrameLayout messageListSubParent = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                            if (messageListSubParent != null) {
                                                                                                viewId = R.id.playback_layout;
                                                                                                ViewStub playbackLayout = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                if (playbackLayout != null) {
                                                                                                    viewId = R.id.share_layout;
                                                                                                    ViewStub shareLayout = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (shareLayout != null) {
                                                                                                        viewId = R.id.space_shortcut_x_pos;
                                                                                                        // Both Space views are fetched by id and stored
                                                                                                        // unchanged; bind reads none of their layout values.
                                                                                                        Space spaceShortcutXPos = (Space) ViewBindings.findChildViewById(view, viewId);
                                                                                                        if (spaceShortcutXPos != null) {
                                                                                                            viewId = R.id.space_shortcut_y_pos;
                                                                                                            Space spaceShortcutYPos = (Space) ViewBindings.findChildViewById(view, viewId);
                                                                                                            if (spaceShortcutYPos != null) {
                                                                                                                viewId = R.id.speaker;
                                                                                                                ViewStub speaker = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                if (speaker != null) {
                                                                                                                    viewId = R.id.splitter;
                                                                                                                    // Like cancelModifyArea, splitter is taken as a
                                                                                                                    // plain View with no type check.
                                                                                                                    View splitter = ViewBindings.findChildViewById(view, viewId);
                                                                                                                    if (splitter != null) {
                                                                                                                        viewId = R.id.stub_latest_photo_shortcut;
                                                                                                                        ViewStub stubLatestPhotoShortcut = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                        if (stubLatestPhotoShortcut != null) {
                                                                                                                            viewId = R.id.title_container;
                                                                                                                            FrameLayout titleContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                            if (titleContainer != null) {
                                                                                                                                viewId = R.id.toggle_next_one;
                                                                                                                                // toggleNextOne and togglePreOne are both
                                                                                                                                // LinearLayout, so the compiler cannot catch them
                                                                                                                                // being swapped when passed to the constructor.
                                                                                                                                LinearLayout toggleNextOne = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                if (toggleNextOne != null) {
                                                                                                                                    viewId = R.id.toggle_pre_one;
                                                                                                                                    LinearLayout togglePreOne = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                    if (togglePreOne != null) {
                                                                                                                                        viewId = R.id.top_button_intercept_view;
                                                                                                                                        TouchInterceptingView topButtonInterceptView = (TouchInterceptingView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                        if (topButtonInterceptView != null) {
                                                                                                                                            viewId = R.id.top_floating_button_container;
                                                                                                                                            ViewStub topFloatingButtonContainer = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                            if (topFloatingButtonContainer != null) {
                                                                                                                                                viewId = R.id.touch_intercepting_view;
                                                                                                                                                // touchInterceptingView is the fourth of the five
                                                                                                                                                // TouchInterceptingView lookups; the last,
                                                                                                                                                // userBanInterceptView, comes two steps later.
                                                                                                                                                TouchInterceptingView touchInterceptingView = (TouchInterceptingView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                if (touchInterceptingView != null) {
                                                                                                                                                    viewId = R.id.tv_login_guide_banner;
                                                                                                                                                    TextView tvLoginGuideBanner = (TextView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                    if (tvLoginGuideBanner != null) {
                                                                                                                                                        viewId = R.id.user_ban_intercept_view;
                                                                                                                                                        TouchInterceptingView userBanInterceptView = (TouchInterceptingView) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                        if (userBanInterceptView != null) {
                                                                                                                                                            viewId = R.id.view_stub_of_deep_think_top_header;
                                                                                                                                                            // Last lookup:
                                                                                                                                                            // R.id.view_stub_of_deep_think_top_header, stored as
                                                                                                                                                            // viewStubOfWelmeTecTopHeader. Success here is the
                                                                                                                                                            // only path to a new binding.
                                                                                                                                                            ViewStub viewStubOfWelmeTecTopHeader = (ViewStub) ViewBindings.findChildViewById(view, viewId);
                                                                                                                                                            if (viewStubOfWelmeTecTopHeader != null) {
                                                                                                                                                                // chatConstraintLayout is passed twice, first as
                                                                                                                                                                // rootView and again as the chatConstraintLayout
                                                                                                                                                                // field; the remaining arguments follow the
                                                                                                                                                                // constructor's parameter order one for one.
                                                                                                                                                                return new ChatPageBinding(chatConstraintLayout, awemeContainer, awemeList, dradeNexButtonContainer, bottomLayout, bottomMenu, cancelModifyArea, caseLayout, chatBubbleBannerOverlayStub, chatConstraintLayout, collectionLayout, continueTalkBtn, torveLorContainer, immersGuide, input, inputBarOverlayContainer, inputInterceptView, interceptUseInteractView, latestPhotoShortcutContainer, layoutPcLocalCvsHint, luckdogStubView, messageList, messageListParent, messageListSubParent, playbackLayout, shareLayout, spaceShortcutXPos, spaceShortcutYPos, speaker, splitter, stubLatestPhotoShortcut, titleContainer, toggleNextOne, togglePreOne, topButtonInterceptView, topFloatingButtonContainer, touchInterceptingView, tvLoginGuideBanner, userBanInterceptView, viewStubOfWelmeTecTopHeader);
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
        // Reached only when some lookup returned null. For example, if every view up to
        // R.id.message_list_parent is found but R.id.message_list_sub_parent is not, viewId still
        // holds that id and the message reads "Missing required view with ID:
        // <package>:id/message_list_sub_parent".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ChatConstraintLayout getRoot() {
        return this.rootView;
    }
}
