/*
 * Builds and drives an in-meeting reaction popup: quick-leave and raise-hand status buttons, a
 * horizontal strip of specific reactions, and a full emoji list built from PanelItem data.
 * initViews is the entry sequence: it obtains the root view, caches its child views, binds the
 * status buttons and emoji views, then applies enabled-state visibility and posts a height
 * adjustment. The reactionEnabled flag and webinar mode together decide which sections show,
 * through updateViewState and updateVisibility. Status taps and long-press choices are reported to
 * a StatusReactionListener and then close the panel through dismissPanel. Static helpers turn
 * emoji keys or grouped default panel data into PanelItem lists, skipping emojis whose resources
 * are not prepared.
 */
package reaction.panel;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.presenter.MeetingSession;
import app.meeting.session.MeetingInfoHelper;
import app.panel.EmojiItemParams;
import app.panel.PanelItem;
import app.vc.common.VideoChatStaticModule;
import app.accessibility3.ViewAccessibilityHelper;
import drawable.builder.ShapeDrawablesKt;
import vc.emoji.picker.EmojiIconHelper;
import vc.emoji.picker.EmojiOptionAdapter;

import windowmode.VCWindowModeManager;

import com.norriren.framework.utils.CollectionUtils;
import com.ss.android.lark.newemoji.emoji_panel.DefaultEmojiPanelData;
import com.ss.android.lark.newemoji.emojioptions.OptionsSelectPopupMenu;
import com.ss.android.lark.newemoji.larkemoji.LarkEmojiSource;
import com.ss.android.lark.newemoji.larkemoji.ReactionEmoji;
import com.ss.android.lark.reaction.widget.panel.ReactionPanelItem;
import com.ss.android.lark.utils.UIHelper;
import com.ss.android.lark.widget.listener.OnSingleClickListener;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.CollectionUtils2;
import com.ss.android.vc.common.utils.ThreadUtils2;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.dependency.DependencyProvider;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow;
import com.ss.android.vc.meeting.module.base.FoldingState;
import com.ss.android.vc.meeting.module.reaction.ReactionView;
import com.ss.android.vc.meeting.module.reaction.util.ReactionUtil;
import com.ss.android.vc.meeting.module.reaction.widget.newreaction.VcEmojiListView;
import com.ss.android.vc.meeting.module.reaction.widget.newreaction.VcRecentUsedEmojiView;
import com.ss.vc.base.platform.impl.Logger;
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Protected fields hold cached child views and state shared between the binding methods, so view
 * fields stay null until initViews has looked them up.
 */
public class BaseReactionPanelFacade {
    private static final String TAG = "VcBaseReactionPanelFacade";
    protected Context context;

    /**
     * The window token is read from this view each time the emoji list or long-press menu asks for
     * one, not when those providers are registered.
     */
    protected View anchorView;
    protected PopupWindow popupWindow;
    protected MeetingBasePadPopupWindow padPopupWindow;
    /**
     * Together with mobile window mode, this switches adjustListHeight to a height derived from
     * screenWidth instead of the fixed whole-area dimension.
     */
    protected boolean isMirrored;

    protected PopupWindow.OnDismissListener dismissListener;
    protected RecyclerView recyclerView;
    /**
     * The same listener is handed to the full emoji list and to the specific-reaction adapter, so
     * both report picks through it.
     */
    protected ReactionClickListener emojiComboListener;
    /**
     * Receives quick-leave toggles from bindStatusButtons and hands-up changes from both the
     * raise-hand tap and the long-press menu.
     */
    protected StatusReactionListener statusListener;

    /**
     * Hover events on the root view are forwarded here by dispatchHover; while it is null they are
     * reported as not consumed.
     */
    protected View.OnHoverListener hoverListener;

    protected VcEmojiListView emojiListView;
    protected VcRecentUsedEmojiView recentEmojiView;
    /**
     * Changed only through setReactionEnabled, which reapplies view state when the value actually
     * flips.
     */
    protected boolean reactionEnabled;
    /**
     * 紧凑布局
     */
    protected boolean compactLayout;

    protected FoldingState meetingModule;

    /**
     * Run on the UI thread by dismissPanel; while null, dismissing only clears isPanelVisible.
     */
    protected Runnable dismissAction;

    /**
     * Overwritten in initViews from the panel-width-with-margin dimension.
     */
    protected int panelWidth;

    /**
     * Passed through dpToPxInt after subtracting 13, so the value is treated as
     * density-independent pixels.
     */
    protected int screenWidth;
    protected View rootView;
    /**
     * Set on the first scroll-state change, so onScrolled calls made during layout, before any
     * real scroll, leave the edge decorations as initially set.
     */
    private boolean hasScrolled;

    /**
     * Applied to the specific-reaction area while reactions are enabled; when disabled,
     * updateViewState uses a freshly built float-medium background instead.
     */
    protected Drawable panelBackground = ShapeDrawablesKt.floatMediumBackground();

    /**
     * 当前面板是否被显示
     */
    protected boolean isPanelVisible = false;
    protected boolean hasPendingUpdate;
    protected boolean pendingFlag;

    protected View specificReactionLayout;
    protected View reactionDivider;
    protected View notAllowSendView;
    protected View notAllowSendDivider;
    protected List<ReactionPanelItem> reactionItems;

    /**
     * Read by bindReactionPanel and given to the emoji list, so it must be filled before initViews
     * if the list should show items.
     */
    protected List<PanelItem> wholeReactionList;

    protected boolean allowLongPress = true;
    protected View quickLeaveView;
    protected TextView quickLeaveText;
    protected View raiseHandView;
    protected TextView raiseHandText;
    protected ImageView raiseHandIcon;
    protected View longClickGuideView;
    protected ImageView longClickGuideIcon;
    protected View leftDecoView;
    protected View rightDecoView;
    /**
     * Filled once with six hands-up keys by bindLongPressMenu and reused by every later binding.
     */
    protected final List<String> longPressKeys = new ArrayList<>();
    /**
     * Source of the condition emoji info that decides the quick-leave style and the fallback
     * hands-up key.
     */
    protected Participant participant;
    protected int baseWidth;
    protected boolean showRaiseHand = true;
    /**
     * Last state given to updateHandsUpState; a raise-hand tap sends its negation.
     */
    private boolean isHandsUp = false;
    /**
     * Cached hands-up key; once it is non-empty, getCurrentHandsUpKey returns it without
     * consulting the meeting session.
     */
    private String currentKey;

    /**
     * Called by the long-press menu's token provider each time a token is needed, so it reflects
     * the anchor's current window.
     */
    private IBinder getAnchorWindowToken() {
        return anchorView.getWindowToken();
    }

    /**
     * Gives the root view a fixed accessibility id, label and description each time views are
     * initialized.
     */
    private void trackPanelShown() {
        ViewAccessibilityHelper.setAutoDescription(
                rootView,
                "vc-reaction-panel",
                "Reaction Panel",
                "Current in-meeting reaction panel is open",
                "vc-reaction-panel"
        );
    }

    /**
     * Resolution order is the cached key, then the reaction view's current reaction, then the
     * participant's hands-up emoji key, and otherwise "HandsUp". Example: with no cached key, a
     * session whose reaction view returns an empty key, and a participant key "X", the result is
     * "X". The result is not cached here; updateHandsUpState stores it.
     */
    private String getCurrentHandsUpKey() {
        if (!TextUtils.isEmpty(currentKey)) {
            return currentKey;
        }

        MeetingInfoHelper meetingInfoHelper = MeetingInfoHelper.INSTANCE;
        final MeetingSession meetingSession =
                meetingInfoHelper.getMeetingSession(meetingInfoHelper.getCurrentMeetingId());
        // Starts as "HandsUp", so a missing reaction view falls through to the default.
        String key = "HandsUp";
        if (meetingSession == null) {
            Logger.logInfo(TAG, "[getCurrentHandsUpKey]", "curr meeting is null");
            return "HandsUp";
        }

        final ReactionView reactionView = meetingSession.getReactionModule().getReactionView();
        if (reactionView != null) {
            key = reactionView.getCurrentReaction();
            if (TextUtils.isEmpty(key)) {
                Logger.logInfo(TAG, "[initStatusReaction]", "currentKey is null");
                // 没有表情的时候先从参会人状态中查找
                if (participant != null && participant.getParticipantSettings() != null &&
                        participant.getParticipantSettings().getConditionEmojiInfo() != null) {
                    key = participant.getParticipantSettings().getConditionEmojiInfo().getHandsUpEmojiKey();
                    if (TextUtils.isEmpty(key)) {
                        Logger.logInfo(TAG, "[initStatusReaction2]", "currentKey is null");
                        return "HandsUp";
                    }
                }
            }
        }

        // Catches the case where participant info was missing, leaving the reaction view's empty
        // key in place.
        return TextUtils.isEmpty(key) ? "HandsUp" : key;
    }

    /**
     * True only when every link from participant to condition emoji info is present and reports
     * hands up.
     */
    private boolean isHandsUpActive() {
        return participant != null && participant.getParticipantSettings() != null &&
                participant.getParticipantSettings().getConditionEmojiInfo() != null &&
                participant.getParticipantSettings().getConditionEmojiInfo().isHandsUp();
    }

    /**
     * The guide view is looked up again on every call because updateViewState may call this before
     * initViews caches it. Tapping the icon records the guide as shown, hides it, and recomputes
     * the list height, which subtracts the guide area only while shouldShowLongClickGuide still
     * holds.
     */
    protected void updateLongClickGuide() {
        longClickGuideView = rootView.findViewById(R.id.ll_vc_reaction_longclick_guide);
        if (shouldShowLongClickGuide() && reactionEnabled) {
            longClickGuideView.setVisibility(View.VISIBLE);
            longClickGuideView.setBackground(ShapeDrawablesKt.overlayBackground());

            longClickGuideIcon = rootView.findViewById(R.id.iv_vc_reaction_longclick_guide);
            longClickGuideIcon.setBackground(ShapeDrawablesKt.pressedOverlayStateBackground());
            longClickGuideIcon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    markGuideClicked();
                    longClickGuideView.setVisibility(View.GONE);
                    adjustListHeight();
                }
            });
        } else {
            longClickGuideView.setVisibility(View.GONE);
        }
    }

    /**
     * Steps are ordered: child views must be cached before the status buttons and emoji views are
     * bound, and the specific-reaction RecyclerView is only found inside bindReactionPanel, which
     * updateVisibility relies on.
     */
    protected void initViews() {
        if (rootView == null) {
            // The root view is created only once; later calls reuse it and just re-run
            // initialization.
            createRootView();
        }
        panelWidth = VcCommonUtils.getDimensionPixelSize(R.dimen.vc_reaction_panel_width_with_margin);

        initRootView();
        rootView.setOnHoverListener((v, event) -> dispatchHover(v, event));

        notAllowSendView = rootView.findViewById(R.id.not_allow_send_reaction_view);
        notAllowSendDivider = rootView.findViewById(R.id.not_allow_send_reaction_divider);

        recentEmojiView = rootView.findViewById(R.id.recent_emoji_container);
        specificReactionLayout = rootView.findViewById(R.id.cl_vc_specific_reaction);
        emojiListView = rootView.findViewById(R.id.emoji_panel);
        reactionDivider = rootView.findViewById(R.id.reaction_divider);

        quickLeaveView = rootView.findViewById(R.id.ll_status_reaction_quick_leave);
        quickLeaveText = rootView.findViewById(R.id.tv_status_reaction_quick_leave);
        raiseHandView = rootView.findViewById(R.id.ll_status_reaction_raise_hand);
        raiseHandText = rootView.findViewById(R.id.tv_status_reaction_raise_hand);
        raiseHandIcon = rootView.findViewById(R.id.img_status_raise_hand);

        trackPanelShown();

        attachWatermark();
        bindStatusButtons();
        // A tap on the panel background, outside any child button, closes the panel.
        rootView.setOnClickListener(v -> onPanelClick(v));
        updateLongClickGuide();
        showReactionIcons();
        // bindReactionIcons hid the divider and emoji list, so they are shown again here before
        // updateViewState hides them if reactions are disabled.
        reactionDivider.setVisibility(View.VISIBLE);
        emojiListView.setVisibility(View.VISIBLE);
        updateViewState(true, reactionEnabled);
        updateVisibility();
        // Runs last so the height calculation measures the fully configured specific-reaction
        // area.
        adjustListHeight();
    }

    protected void showReactionIcons() {
        specificReactionLayout.setVisibility(View.VISIBLE);
        reactionDivider.setVisibility(View.VISIBLE);
        // Binding hides the emoji list and divider; callers that want them visible must show them
        // afterwards, as initViews does.
        bindReactionIcons();
    }

    protected void bindStatusButtons() {
        if (participant != null && participant.getParticipantSettings().getConditionEmojiInfo() != null &&
                participant.getParticipantSettings().getConditionEmojiInfo().isStepUp()) {
            quickLeaveView.setBackground(ShapeDrawablesKt.createHoverSelectStateList());
            quickLeaveText.setText(R.string.View_G_ImBack_Button);
            quickLeaveText.setTextColor(VcCommonUtils.getColorStateList(R.color.primary_fill_default));
        } else {
            quickLeaveView.setBackground(ShapeDrawablesKt.createSelectedHoverStateList());
            quickLeaveText.setText(R.string.View_G_QuickLeave_Button);
            quickLeaveText.setTextColor(VcCommonUtils.getColorStateList(R.color.text_caption));
        }

        quickLeaveView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Without a listener or participant emoji info there is nothing to toggle, so the
                // tap is ignored and the panel stays open.
                if (statusListener == null || participant == null ||
                        participant.getParticipantSettings().getConditionEmojiInfo() == null) {
                    return;
                }
                statusListener.onQuickLeaveChanged(!participant.getParticipantSettings()
                        .getConditionEmojiInfo().isStepUp());
                dismissPanel();
            }
        });

        // Also binds the long-press menu and icon, using the participant's current hands-up state
        // and resolved key.
        updateHandsUpState(isHandsUpActive(), getCurrentHandsUpKey());
        raiseHandView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (statusListener == null) {
                    return;
                }
                // switchKey is false because a plain tap keeps the current key and only toggles
                // the state.
                statusListener.onHandsUpChanged(!isHandsUp, getCurrentHandsUpKey(), false);
                dismissPanel();
            }
        });
    }

    /**
     * True when a meeting session exists and its webinar model reports a webinar.
     */
    protected boolean isInWebinarMode() {
        MeetingInfoHelper meetingInfoHelper = MeetingInfoHelper.INSTANCE;
        MeetingSession meetingSession = meetingInfoHelper.getMeetingSession(meetingInfoHelper.getCurrentMeetingId());
        if (meetingSession != null) {
            IWebinarModel webinarModel = meetingSession.getWebinarModule().getWebinarModel();
            if (webinarModel != null && webinarModel.isWebinar()) {
                return true;
            }
        }
        return false;
    }

    public boolean isPanelShowing() {
        return isPanelVisible;
    }

    /**
     * Only applies when a watermark dependency exists, the global watermark is on, and the root
     * view is a FrameLayout that can host it.
     */
    protected void attachWatermark() {
        if (rootView != null && DependencyProvider.getWatermarkDependency() != null &&
                DependencyProvider.getWatermarkDependency().isGlobalWaterMark() && (rootView instanceof FrameLayout)) {
            DependencyProvider.getWatermarkDependency().attachPartialWatermark((FrameLayout) rootView);
        }
    }

    /**
     * The guide is shown only when a guide dependency exists, its check for the instant-click
     * guide key passes, and reactions are enabled.
     */
    protected boolean shouldShowLongClickGuide() {
        return VideoChatStaticModule.getDependency().getGuideDependency() != null &&
                VideoChatStaticModule.getDependency().getGuideDependency().checkToShow("vc_reaction_instant_click") &&
                reactionEnabled;
    }

    /**
     * Posted so the specific-reaction area has been measured before its height is subtracted.
     * Example: a 300px whole area, an 80px measured area and a 40px guide area leave 180px for the
     * emoji list.
     */
    protected void adjustListHeight() {
        if (specificReactionLayout == null) {
            return;
        }

        specificReactionLayout.post(new Runnable() {
            @Override
            public void run() {
                // Fields are checked again because the runnable runs after a later layout pass.
                if (specificReactionLayout == null || emojiListView == null) {
                    return;
                }

                int wholeHeight;
                if (VCWindowModeManager.INSTANCE.isMobile() && isMirrored) {
                    // For example, a screenWidth of 360 becomes dpToPxInt(347).
                    wholeHeight = VcCommonUtils.dpToPxInt(screenWidth - 13);
                } else {
                    wholeHeight = getWholeAreaHeight();
                }

                int remainHeight = wholeHeight - specificReactionLayout.getMeasuredHeight();

                if (shouldShowLongClickGuide()) {
                    remainHeight -= VcCommonUtils.getDimensionPixelSize(R.dimen.vc_reaction_panel_long_click_guide_area_height);
                }
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) emojiListView.getLayoutParams();
                layoutParams.height = remainHeight;
                emojiListView.setLayoutParams(layoutParams);
            }
        });
    }

    public boolean isReactionEnabled() {
        return reactionEnabled;
    }

    /**
     * Uses the panel-width dimension as the line width and seven columns, which buildPanelParams
     * divides into an item width.
     */
    protected void bindReactionIcons() {
        Logger.logInfo(TAG, "[bindReactionIcon]", "");
        final int lineHeight = VcCommonUtils.getDimensionPixelSize(R.dimen.vc_reaction_panel_width);
        int widthHeightCount = 7;
        EmojiItemParams params = buildPanelParams(lineHeight, widthHeightCount);
        bindReactionPanel(params);
        emojiListView.setVisibility(View.GONE);
        reactionDivider.setVisibility(View.GONE);
    }

    /**
     * Records the instant-click guide as shown, so later checks can skip it.
     */
    protected void markGuideClicked() {
        if (VideoChatStaticModule.getDependency().getGuideDependency() != null) {
            VideoChatStaticModule.getDependency().getGuideDependency().setGuideShown("vc_reaction_instant_click", true);
        }
    }

    /**
     * The visibility flag is cleared immediately, even when no dismissAction is set; the action
     * itself is posted to the UI thread.
     */
    public void dismissPanel() {
        isPanelVisible = false;

        if (dismissAction != null) {
            ThreadUtils2.runOnUiThread(dismissAction);
        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    /**
     * Height used by adjustListHeight outside mirrored mobile mode.
     */
    protected int getWholeAreaHeight() {
        return VcCommonUtils.getDimensionPixelSize(R.dimen.vc_reaction_panel_whole_area_height);
    }

    /**
     * In webinar mode the status buttons are hidden; the strip is shown when reactions are enabled
     * and the specific area is allowed, the whole specific area and divider are hidden when
     * enabled but not allowed, and the strip is hidden when disabled.
     */
    protected void updateVisibility() {
        if (isInWebinarMode()) {
            quickLeaveView.setVisibility(View.GONE);
            raiseHandView.setVisibility(View.GONE);
            if (ReactionUtil.INSTANCE.canShowSpecificReactionArea() && reactionEnabled) {
                recyclerView.setVisibility(View.VISIBLE);
            } else if (reactionEnabled) {
                specificReactionLayout.setVisibility(View.GONE);
                reactionDivider.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        // The not-allowed divider shows only for disabled reactions outside webinar mode.
        if (!reactionEnabled && !isInWebinarMode()) {
            notAllowSendDivider.setVisibility(View.VISIBLE);
        } else {
            notAllowSendDivider.setVisibility(View.GONE);
        }
    }

    private void onPanelClick(View v) {
        dismissPanel();
    }

    /**
     * Keeps key order and skips keys with no emoji and emojis whose resources are not prepared; an
     * empty key list gives an empty result.
     */
    protected static List<PanelItem.EmojiItem> buildEmojiItems(List<String> keys) {
        List<PanelItem.EmojiItem> emojiIds = new ArrayList<>();
        for (String key : keys) {
            ReactionEmoji emoji = LarkEmojiSource.INSTANCE.getEmoji(key);
            if (emoji == null) {
                continue;
            } else if (!emoji.isResourcesPrepared(false)) {
                Logger.logInfo(TAG, "[prepareEmojiItemData]", emoji.getId() + " skip");
                continue;
            }

            final PanelItem.EmojiItem item = new PanelItem.EmojiItem(emoji, true);
            emojiIds.add(item);
        }

        return emojiIds;
    }

    /**
     * An empty key list gives an empty list with no title; otherwise a single title item with an
     * empty icon key precedes every prepared emoji.
     */
    private static List<PanelItem> buildWholeReactionItems(List<String> keys) {
        List<PanelItem> unrecognizedEmojiKeys = new ArrayList<>();
        if (CollectionUtils.isEmpty(keys)) {
            return unrecognizedEmojiKeys;
        }

        String ALL = VcCommonUtils.getString(R.string.Lark_General_All);
        unrecognizedEmojiKeys.add(new PanelItem.TitleItem(ALL, ""));
        unrecognizedEmojiKeys.addAll(buildEmojiItems(keys));
        return unrecognizedEmojiKeys;
    }

    /**
     * An empty key falls back to getCurrentHandsUpKey, which returns the previously cached key
     * first, so an empty key keeps the last one.
     */
    private String resolveHandsUpKey(String key) {
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        return getCurrentHandsUpKey();
    }

    /**
     * Sets the raise-hand view's accessibility description and a state extra that match whether
     * the hand is currently raised.
     */
    private void trackRaiseHandClick(boolean selected) {
        Map<String, String> extras = new HashMap<>();
        extras.put("state", selected ? "hands_up_selected" : "hands_down_unselected");
        ViewAccessibilityHelper.setAutoDescriptionWithExtras(
                raiseHandView,
                "vc-reaction-panel-hands-up",
                selected ? "Reaction Panel Hands Down Button" : "Reaction Panel Raise Hand Button",
                selected ? "Tap to lower your raised hand from the reaction panel" : "Tap to raise your hand from the reaction panel",
                "vc-reaction-panel",
                extras
        );
    }

    /**
     * Nothing happens when the value is unchanged, so repeated calls do not redo view updates.
     */
    public void setReactionEnabled(boolean enable) {
        if (reactionEnabled != enable) {
            reactionEnabled = enable;
            updateViewState(false, enable);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setMeetingModule(FoldingState meetingModule) {
        this.meetingModule = meetingModule;
    }

    /**
     * The incoming params are copied with the icon size replaced by 40dp; the same adjusted params
     * then configure both the full list and the specific-reaction strip.
     */
    protected void bindReactionPanel(EmojiItemParams params) {
        Logger.logInfo(TAG, "[bindReactionPanel]", "");
        int emojiIconSize = VcCommonUtils.dpToPxInt(40);
        //固定emoji图标为40dp
        params = new EmojiItemParams(
                params.getItemWidth(),
                emojiIconSize,
                params.getItemSpacing(),
                params.getTitleHeight(),
                params.getPanelWidth(),
                params.getPaddingLeft(),
                params.getPaddingRight(),
                params.getColumnCount());

        // The list receives the field's value at bind time; replacing the field later does not
        // reach the list unless the panel is bound again.
        final List<PanelItem> wholeReactionList = this.wholeReactionList;

        emojiListView.setup(params);
        emojiListView.setData(wholeReactionList);
        // The token is fetched when the list needs it, so the anchor view must be set by then.
        emojiListView.setWindowTokenProvider(() -> anchorView.getWindowToken());
        emojiListView.setOnComboListener(emojiComboListener);

        setupSpecificReactions(params, context);
    }

    /**
     * Default panel data takes precedence; keys are used only when it is null, and the order list
     * is used only with default data.
     */
    public static List<PanelItem> buildWholeReactionList(DefaultEmojiPanelData defaultPanelData,
                                                         List<String> wholeReactionOrderList,
                                                         List<String> keys) {
        List<PanelItem> emojiItems;
        if (defaultPanelData != null) {
            //使用默认emoji面板数据
            Logger.logInfo(TAG, "[prepareWholeData1]", "use mDefaultPanelData");
            emojiItems = buildPanelFromData(defaultPanelData, wholeReactionOrderList);
        } else {
            Logger.logInfo(TAG, "[prepareWholeData2]", "use mWholeReactionOrderList");
            emojiItems = buildWholeReactionItems(keys);
        }
        return emojiItems;
    }

    private boolean dispatchHover(View v, MotionEvent event) {
        if (hoverListener != null) {
            return hoverListener.onHover(v, event);
        }
        return false;
    }

    /**
     * The recent section is added first even when the group data is empty; each non-UNKNOWN group
     * then contributes a title and its prepared emojis, and a trailing CustomSpace(0) is added
     * only when data is non-empty. Example: order list [a, b] plus one DEFAULT group with an empty
     * title and three prepared emojis gives a recent title, CustomArea[a, b], an "all" title,
     * three EmojiItems and CustomSpace(0).
     */
    private static List<PanelItem> buildPanelFromData(DefaultEmojiPanelData data,
                                                      List<String> wholeReactionOrderList) {
        List<PanelItem> emojiItems = new ArrayList<>();
        addRecentEmojis(emojiItems, wholeReactionOrderList);
        if (data != null && !data.isEmpty()) {
            for (DefaultEmojiPanelData.EmojiGroupData group : data.getGroups()) {
                if (group.getType() == DefaultEmojiPanelData.Type.UNKNOWN) {
                    continue;
                }

                String wholeEmojiTitle = group.getTitle();
                // Only DEFAULT groups get the replacement title; other groups keep an empty title.
                if (wholeEmojiTitle.isEmpty() && group.getType() == DefaultEmojiPanelData.Type.DEFAULT) {
                    wholeEmojiTitle = VcCommonUtils.getString(R.string.Lark_General_All);
                }

                emojiItems.add(new PanelItem.TitleItem(wholeEmojiTitle, group.getIconKey()));

                List<ReactionEmoji> emojis = group.getEmojis();
                if (CollectionUtils.isNotEmpty(emojis)) {
                    for (ReactionEmoji emoji : emojis) {
                        if (emoji == null) {
                            continue;
                        }

                        if (!emoji.isResourcesPrepared(false)) {
                            Logger.logInfo(TAG, "[prepareWholeDataFromPanel]", emoji.getId() + " skip");
                            continue;
                        }

                        final PanelItem.EmojiItem item =
                                new PanelItem.EmojiItem(emoji, true);
                        emojiItems.add(item);
                    }
                }
            }
            emojiItems.add(new PanelItem.CustomSpace(0));
        }

        return emojiItems;
    }

    /**
     * Recent emojis are wrapped in a single CustomArea rather than added as separate rows, and are
     * flagged false unlike list items. The title is added whenever the order list is non-empty,
     * even if none of its emojis are prepared.
     */
    private static void addRecentEmojis(List<PanelItem> emojiItems, List<String> wholeReactionOrderList) {
        if (CollectionUtils.isNotEmpty(wholeReactionOrderList)) {
            emojiItems.add(new PanelItem.TitleItem(UIHelper.getString(R.string.View_G_Recently_Desc), null));

            final List<PanelItem.EmojiItem> recentPanel = new ArrayList<>(wholeReactionOrderList.size());
            for (int i = 0; i < wholeReactionOrderList.size(); i++) {
                String emojiKey = wholeReactionOrderList.get(i);
                ReactionEmoji emoji = LarkEmojiSource.INSTANCE.getEmojiOrNull(emojiKey);
                if (emoji != null && emoji.isResourcesPrepared(false)) {
                    final PanelItem.EmojiItem item = new PanelItem.EmojiItem(emoji, false);
                    recentPanel.add(item);
                } else {
                    Logger.logInfo(TAG, "addRecentEmojiOnWholePanel", "emoji [ " + emojiKey + "] is not prepared");
                }
            }
            emojiItems.add(new PanelItem.CustomArea(recentPanel));
        }
    }

    /**
     * When the specific area is not allowed, the strip and both edge decorations are hidden and no
     * adapter is attached.
     */
    protected void setupSpecificReactions(EmojiItemParams params, Context context) {
        recyclerView = rootView.findViewById(R.id.rv_vc_specific_reacion);
        leftDecoView = rootView.findViewById(R.id.vc_specific_reacion_left_deco);
        rightDecoView = rootView.findViewById(R.id.vc_specific_reacion_right_deco);
        if (!ReactionUtil.INSTANCE.canShowSpecificReactionArea()) {
            recyclerView.setVisibility(View.GONE);
            leftDecoView.setVisibility(View.GONE);
            rightDecoView.setVisibility(View.GONE);
            return;
        }

        //禁止动画
        recyclerView.setItemAnimator(null);

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        SpecificReactionAdapter adapter = new SpecificReactionAdapter(context, params, emojiComboListener);
        recyclerView.setAdapter(adapter);

        // The first item gets 4dp on the left and the others 12dp, with 4dp on every right side,
        // so adjacent items are 16dp apart, plus 3dp above and below.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = VcCommonUtils.dpToPxInt(4);
                } else {
                    outRect.left = VcCommonUtils.dpToPxInt(12);
                }
                outRect.right = VcCommonUtils.dpToPxInt(4);
                outRect.top = VcCommonUtils.dpToPxInt(3);
                outRect.bottom = VcCommonUtils.dpToPxInt(3);
            }
        };
        recyclerView.addItemDecoration(decoration);

        // The initial state assumes the strip starts at its left end with more items to the right.
        leftDecoView.setVisibility(View.GONE);
        rightDecoView.setVisibility(View.VISIBLE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                hasScrolled = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!hasScrolled) {
                    return;
                }

                // Example: with ten items, a last fully visible position of 9 hides the right
                // decoration, and a first fully visible position of 0 hides the left one.
                boolean fullVisibleAtLeft = manager.findFirstCompletelyVisibleItemPosition() == 0;
                boolean fullVisibleAtRight = manager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1;

                // 滚动到一端时隐藏该端的装饰
                leftDecoView.setVisibility(fullVisibleAtLeft ? View.GONE : View.VISIBLE);
                rightDecoView.setVisibility(fullVisibleAtRight ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Disabled reactions in webinar mode close the panel and leave the views untouched. Each view
     * is null-checked because setReactionEnabled may call this before initViews has cached the
     * views.
     */
    protected void updateViewState(boolean onlyUpdate, boolean enabled) {
        if (!enabled && isInWebinarMode()) {
            dismissPanel();
            return;
        }

        if (recyclerView != null) {
            // The strip shows only when reactions are enabled and the specific area is allowed.
            boolean isShow = enabled && ReactionUtil.INSTANCE.canShowSpecificReactionArea();
            int visible = isShow ? View.VISIBLE : View.GONE;
            recyclerView.setVisibility(visible);
        }
        if (notAllowSendView != null) {
            notAllowSendView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        if (notAllowSendDivider != null) {
            if (!enabled && !isInWebinarMode()) {
                notAllowSendDivider.setVisibility(View.VISIBLE);
            } else {
                notAllowSendDivider.setVisibility(View.GONE);
            }
        }
        if (specificReactionLayout != null) {
            specificReactionLayout.setBackground(enabled ? panelBackground : ShapeDrawablesKt.floatMediumBackground());
        }
        if (emojiListView != null) {
            emojiListView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if (recentEmojiView != null) {
            // The recent-emoji container is hidden in both states; recents appear inside the full
            // list through addRecentEmojis instead.
            recentEmojiView.setVisibility(View.GONE);
        }
        if (reactionDivider != null) {
            // The divider shows when enabled and either the specific area is allowed or the
            // meeting is not a webinar.
            if (enabled && (ReactionUtil.INSTANCE.canShowSpecificReactionArea() || !isInWebinarMode())) {
                reactionDivider.setVisibility(View.VISIBLE);
            } else {
                reactionDivider.setVisibility(View.GONE);
            }
        }

        updateLongClickGuide();
    }

    /**
     * State and key are stored even before the views exist; the styling, icon, accessibility text
     * and long-press menu are applied only once the raise-hand view and text are cached.
     */
    public void updateHandsUpState(boolean handsUp, String key) {
        isHandsUp = handsUp;
        currentKey = resolveHandsUpKey(key);

        if (raiseHandView != null && raiseHandText != null) {
            if (handsUp) {
                raiseHandView.setBackground(ShapeDrawablesKt.createHoverSelectStateList());
                raiseHandText.setText(R.string.View_G_HandDown_Button);
                raiseHandText.setTextColor(VcCommonUtils.getColorStateList(R.color.primary_fill_default));
            } else {
                raiseHandView.setBackground(ShapeDrawablesKt.createSelectedHoverStateList());
                raiseHandText.setText(R.string.View_G_RaiseHand_Button);
                raiseHandText.setTextColor(VcCommonUtils.getColorStateList(R.color.text_caption));
            }

            if (raiseHandIcon != null) {
                EmojiIconHelper.INSTANCE.bindIcon(raiseHandIcon, currentKey);
            }
            trackRaiseHandClick(handsUp);
            // Rebound on every update so the menu's preselected key and its switch comparison use
            // the newest key.
            bindLongPressMenu(raiseHandView, currentKey);
        }
    }

    /**
     * Any previous menu on the view is unbound first, so each view carries one menu. The window
     * token still comes from the field anchorView, not from this parameter.
     */
    protected void bindLongPressMenu(View anchorView, final String currentKey) {
        Logger.logInfo(TAG, "[bindLongPress]", "currentKey: " + currentKey);

        if (CollectionUtils2.isCollectionEmpty(longPressKeys)) {
            longPressKeys.add("MediumLightHandsUp");
            longPressKeys.add("LightHandsUp");
            longPressKeys.add("HandsUp");
            longPressKeys.add("MediumHandsUp");
            longPressKeys.add("MediumDarkHandsUp");
            longPressKeys.add("DarkHandsUp");
        }

        EmojiOptionAdapter adapter = new EmojiOptionAdapter(longPressKeys, context);
        OptionsSelectPopupMenu.unbind(anchorView);

        new OptionsSelectPopupMenu<>(context, adapter, currentKey, null)
                .setSlideToSelect(true)
                .setWindowTokenProvider(() -> getAnchorWindowToken())
                .setOnSelectListener((key, selectWay) -> onLongPressSelected(currentKey, key, selectWay))
                .attachToView(anchorView);
    }

    /**
     * 按照面板宽度和列数计算表情面板参数
     */
    protected EmojiItemParams buildPanelParams(int lineHeightPx, int wholeSuggestSize) {
        //Title高度，目前固定
        final int titleHeightPx = VcCommonUtils.dpToPxInt(28);
        //表情所占用的高度，目前固定
        final int emojiPlaceHeightPx = VcCommonUtils.dpToPxInt(40);

        EmojiItemParams params;
        if (!compactLayout) {
            // Non-compact layout splits the line width evenly across columns with no spacing or
            // padding; for example, a 350px width and seven columns give 50px items.
            int suggestWidthCount = lineHeightPx / wholeSuggestSize;
            // Argument order is item width, icon size, item spacing, title height, panel width,
            // left padding, right padding and column count, matching the getters used in
            // bindReactionPanel.
            params = new EmojiItemParams(
                    suggestWidthCount,
                    emojiPlaceHeightPx,
                    0,
                    titleHeightPx,
                    lineHeightPx,
                    0,
                    0,
                    wholeSuggestSize);
        } else {
            //紧凑布局使用固定的图标尺寸、左侧留白和右侧间距
            final int iconSize = VcCommonUtils.dpToPxInt(40);
            final int paddingLeft = VcCommonUtils.dpToPxInt(10);
            final int itemRightSpacing = VcCommonUtils.dpToPxInt(5);

            // The panel width passed on excludes the left padding; at a density of 2, a 350px
            // width becomes 350 - 20 = 330px.
            params = new EmojiItemParams(
                    iconSize,
                    emojiPlaceHeightPx,
                    itemRightSpacing,
                    titleHeightPx,
                    lineHeightPx - paddingLeft,
                    paddingLeft,
                    0,
                    wholeSuggestSize);
        }

        return params;
    }

    protected void initRootView() {
        throw null;
    }

    protected void createRootView() {
        throw null;
    }

    /**
     * Marks the panel visible, so isPanelShowing reports true until dismissPanel clears it.
     */
    public void showPanel(View anchorView,
                          boolean isMirrored,
                          int x,
                          int y,
                          int panelWidth,
                          Participant participant,
                          boolean isHandsUp,
                          boolean showRaiseHand,
                          int screenWidth) {
        isPanelVisible = true;
    }

    /**
     * A menu choice always raises the hand; switchKey is true only when the choice differs from
     * the bound key. For example, bound with "HandsUp" and choosing "DarkHandsUp" sends (true,
     * "DarkHandsUp", true).
     */
    private void onLongPressSelected(String currentKey, String select, OptionsSelectPopupMenu.SelectWay selectWay) {
        statusListener.onHandsUpChanged(true, select, !TextUtils.equals(select, currentKey));
        dismissPanel();
    }
}
