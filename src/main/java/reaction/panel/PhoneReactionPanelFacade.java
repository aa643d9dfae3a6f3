/*
 * Positions and shows the phone reaction panel as a popup next to an anchor view.
 * PhonePanelBuilder feeds the private constructor. showPanel stores its arguments, runs initViews,
 * gets an offset from computeOffset and shows the popup through ApiProxy.showAsDropDown.
 * updateViewState reuses the stored arguments to recompute the offset and move a visible popup. In
 * portrait mirrored mode, computeOffset also posts a resize of reaction_root and emoji_panel.
 */
package reaction.panel;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norriren.framework.ui.BasePopupWindow;
import com.ss.android.lark.reaction.widget.panel.ReactionPanelItem;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.DeviceUtils2;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.common.utils.AsyncInflaterUtils;
import com.ss.android.vc.dependency.DependencyProvider;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.framework.ui.immersed.MeetingOperation;
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent;
import com.ss.android.vc.net.service.VCFunctionSwitchService;
import com.ss.vc.base.platform.impl.Logger;

import app.fragment.presenter.MeetingInfo;
import app.fragment.presenter.MeetingSession;
import app.panel.PanelItem;
import drawable.builder.ShapeDrawablesKt;
import meeting.grid.GridDimens;
import view.ApiProxy;
import session.MeetingSessionManager;

import java.util.ArrayList;
import java.util.List;

public final class PhoneReactionPanelFacade extends BaseReactionPanelFacade {
    /**
     * These hold the last showPanel arguments so updateViewState can call computeOffset again.
     * verticalOffset receives xOffset, horizontalOffset receives yOffset, anchorFlag receives
     * usePersonalInfo and horizontalShift receives topInset.
     */
    private View anchorView2;
    private int verticalOffset;
    private int horizontalOffset;
    private boolean anchorFlag;
    private int horizontalShift;

    private int computePanelHeight() {
        int height = this.getBaseHeight();
        int meetingFlag = this.meetingModule != null && this.meetingModule.isCompactMode() ? 1 : 0;
        // The condition holds exactly when reactionEnabled is true, because its second clause also
        // requires it. Example at density 3: a whole-area height of 1200 px gives 1200 + 39 = 1239
        // px.
        if (this.reactionEnabled || !DeviceUtils2.isLandscape() && !this.isMirrored
                && meetingFlag == 0 && this.reactionEnabled) {
            height = this.getWholeAreaHeight();
        }
        return height + VcCommonUtils.dpToPxInt(13);
    }

    private int getBaseHeight() {
        int height;
        // Webinar mode takes precedence over reactionEnabled.
        if (isInWebinarMode()) {
            height = VcCommonUtils.getDimensionPixelOffset3(R.dimen.vc_attendee_reaction_panel_first_step_height);
        } else if (this.reactionEnabled) {
            height = VcCommonUtils.dpToPxInt(96);
        } else {
            height = VcCommonUtils.getDimensionPixelOffset3(R.dimen.vc_reaction_panel_first_step_height);
            if (specificReactionLayout != null) {
                // The layout is measured again only when its height differs from the dimen. The
                // width is EXACTLY 330dp and the height is AT_MOST 130dp.
                if (specificReactionLayout.getMeasuredHeight() != height) {
                    int widthSpecSize = View.MeasureSpec.makeMeasureSpec(VcCommonUtils.dpToPxInt(330), View.MeasureSpec.EXACTLY);
                    int heightSpecSize = View.MeasureSpec.makeMeasureSpec(VcCommonUtils.dpToPxInt(130), View.MeasureSpec.AT_MOST);
                    specificReactionLayout.measure(widthSpecSize, heightSpecSize);
                }

                // The dimen acts as a floor: a taller measured layout raises the height, but a
                // shorter one never lowers it.
                height = Math.max(height, specificReactionLayout.getMeasuredHeight());
            }
        }

        return height;
    }

    private void onPopupDismissed() {
        // This is registered as the popup's dismiss listener in initRootView.
        this.isPanelVisible = false;
        if (this.dismissListener != null) {
            MeetingOperationEvent.INSTANCE.log(MeetingOperation.Handled, "VcPhoneReactionPanelFacade" + "dismiss whole panel");
            this.dismissListener.onDismiss();
        }
    }

    @Override
    protected void initRootView() {
        // The popup wraps rootView at panelWidth with -2 (WRAP_CONTENT) height.
        this.popupWindow = new BasePopupWindow(this.rootView, this.panelWidth, -2, true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOnDismissListener(this::onPopupDismissed);
    }

    @Override
    public void dismissPanel() {
        // Base cleanup runs first. A panel that was never initialized has no popup to dismiss.
        super.dismissPanel();
        if (this.popupWindow != null) {
            MeetingOperationEvent.INSTANCE.log(MeetingOperation.Handled, "VcPhoneReactionPanelFacade" + "dismiss whole panel");
            this.popupWindow.dismiss();
        }
    }

    @Override
    protected int getWholeAreaHeight() {
        // In compact mode the height is the content height minus the avatar height and 8dp.
        // Example at density 3: 1500 − 300 − 24 = 1176 px.
        return this.meetingModule == null || !this.meetingModule.isCompactMode()
                ? super.getWholeAreaHeight()
                : this.meetingModule.getContentHeight() - GridDimens.INSTANCE.getAvatarHeight()
                - VcCommonUtils.dpToPxInt(8);
    }

    @Override
    protected void createRootView() {
        this.rootView = AsyncInflaterUtils.inflate(this.context, R.layout.vc_layout_reaction_panel_down_to_top, null, false);
    }

    @Override
    protected void updateViewState(boolean pending, boolean preferred) {
        super.updateViewState(pending, preferred);
        // The offset is computed first because computeOffset may rewrite baseWidth, and baseWidth
        // becomes the top margin when preferred is false.
        final Point offset = this.computeOffset(this.anchorView2, this.verticalOffset, this.horizontalOffset, this.anchorFlag, this.horizontalShift);
        View reactionRoot = rootView.findViewById(R.id.reaction_root);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) reactionRoot.getLayoutParams();
        lp.topMargin = preferred ? 0 : this.baseWidth;
        reactionRoot.setLayoutParams(lp);
        adjustListHeight();
        // A pending update, or a popup that is not showing, changes only the layout params.
        if (popupWindow != null && popupWindow.isShowing() && !pending) {
            try {
                popupWindow.update(anchorView2, offset.x, offset.y, -1, -1);
            } catch (Exception exception) {
                Logger.error("VcPhoneReactionPanelFacade", "[reactionPermissionChanged]", new Throwable());
                DependencyProvider.getInstance().reportCustomException(exception, "vc_exception_popwindow", null);
            }
        }
    }

    // Computes the popup offset relative to the anchor and, when mirrored, resizes the panel to the space left
    private Point computeOffset(View anchorView, int myOffset, int permittedHeight, boolean anchor, int candidateOffset) {
        int[] anchorPosition = new int[2];
        anchorView.getLocationOnScreen(anchorPosition);
        // showRaiseHand is the negation of anchor, which showPanel fills from usePersonalInfo.
        this.showRaiseHand = !anchor;
        MeetingInfo info = MeetingSessionManager.getInstance().getCurrentMeeting();
        int baseHeight = getBaseHeight();
        boolean meetingFlag = this.meetingModule!= null && this.meetingModule.isCompactMode();
        int panelHeight = computePanelHeight();
        // With showRaiseHand set, the anchor's screen x is cancelled: an anchor at x=250 gives
        // −250. In landscape with the side panel shown, the offset is −344dp + candidateOffset +
        // anchor width. Otherwise it is 0.
        int xOffset = showRaiseHand
                ? 0 - anchorPosition[0]
                : (DeviceUtils2.isLandscape() && info != null && ((MeetingSession) info).getUiController().getSidePanel() != null && ((MeetingSession) info).getUiController().getSidePanel().isShow()
                ? -VcCommonUtils.dpToPxInt(344) + candidateOffset + anchorView.getWidth()
                : 0);
        // topHeight is the anchor's bottom edge minus myOffset, so topHeight minus the anchor
        // height is its top edge minus myOffset. availableHeight runs from the anchor's top to the
        // screen bottom, minus permittedHeight when mirrored or the bottom bar otherwise.
        int topHeight = anchorPosition[1] + anchorView.getHeight() - myOffset;
        int availableHeight = this.isMirrored
                ? DeviceUtils2.getScreenHeight() - anchorPosition[1] - permittedHeight
                : DeviceUtils2.getScreenHeight() - anchorPosition[1] - VcCommonUtils.getDimensionPixelOffset3(R.dimen.bottom_bar_height);
        int yOffset;
        if (!DeviceUtils2.isLandscape() && (!meetingFlag || this.reactionEnabled)) {
            if (this.isMirrored) {
                // In mirrored mode, baseWidth (later reaction_root's top margin) is chosen by
                // which side fits. Example at density 3: topHeight 1100, anchor 100 and
                // panelHeight 600 give 1100 − 100 − 600 + 6 = 406.
                if (topHeight - anchorView.getHeight() >= panelHeight) {
                    this.baseWidth = topHeight - anchorView.getHeight() - panelHeight + VcCommonUtils.dpToPxInt(2);
                } else if (availableHeight >= panelHeight) {
                    this.baseWidth = topHeight - VcCommonUtils.dpToPxInt(1);
                } else {
                    this.baseWidth = topHeight - anchorView.getHeight() - panelHeight + VcCommonUtils.dpToPxInt(8);
                }

                yOffset = 0 - topHeight;
            } else if (topHeight - anchorView.getHeight() >= panelHeight) {
                // Example at density 3: anchor 100 px, topHeight 1100 and panelHeight 600. Since
                // 1000 ≥ 600, yOffset = −(600 + 100 − 6) = −694.
                yOffset = 0 - (panelHeight + anchorView.getHeight() - VcCommonUtils.dpToPxInt(2));
            } else if (availableHeight > panelHeight) {
                yOffset = 0 - VcCommonUtils.dpToPxInt(1);
            } else {
                // When neither side fits, the offset is −topHeight, plus 2dp in compact mode.
                yOffset = 0 - topHeight;
                if (meetingFlag) {
                    yOffset += VcCommonUtils.dpToPxInt(2);
                }
            }
        } else if (topHeight - anchorView.getHeight() >= panelHeight) {
            yOffset = 0 - (panelHeight + anchorView.getHeight() - VcCommonUtils.dpToPxInt(2));
        } else if (availableHeight > panelHeight) {
            yOffset = 0 - VcCommonUtils.dpToPxInt(1);
        } else {
            yOffset = 0 - (topHeight - VcCommonUtils.dpToPxInt(2));
        }

        // In portrait mirrored mode, yOffset always ends as −topHeight, whichever branch ran
        // above.
        if (!DeviceUtils2.isLandscape() && this.isMirrored) {
            if (this.rootView == null) {
                this.createRootView();
            }

            yOffset = -topHeight;
            // Posting runs the resize on the UI thread after this method returns.
            this.rootView.post(new Runnable() {
                @Override
                public void run() {
                    // This runs after layout. Its result depends on baseWidth and baseHeight as
                    // computed in this call. rootViewWidth compares the dp screen width with the
                    // panel height in dp before dpToPxInt converts it.
                    int rootViewWidth = Math.min(PhoneReactionPanelFacade.this.screenWidth, VcCommonUtils.px2dp(panelHeight)) - 13;
                    View reactionRoot = PhoneReactionPanelFacade.this.rootView.findViewById(R.id.reaction_root);
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) reactionRoot.getLayoutParams();
                    // Gravity 0 leaves FrameLayout's default top-start placement, so the top
                    // margin alone sets the vertical position.
                    lp.gravity = 0;
                    lp.topMargin = PhoneReactionPanelFacade.this.reactionEnabled ? 0 : PhoneReactionPanelFacade.this.baseWidth;
                    reactionRoot.setLayoutParams(lp);
                    View emojiPanel = PhoneReactionPanelFacade.this.rootView.findViewById(R.id.emoji_panel);
                    ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) emojiPanel.getLayoutParams();
                    // Example at density 3: screenWidth 360dp and panelHeight 1500 px (500dp) give
                    // min(360, 500) − 13 = 347dp, so emoji_panel gets 1041 px minus baseHeight.
                    // The 13 matches the 13dp added in computePanelHeight.
                    clp.height = VcCommonUtils.dpToPxInt(rootViewWidth) - baseHeight;
                    emojiPanel.setLayoutParams(clp);
                    PhoneReactionPanelFacade.this.adjustListHeight();
                }
            });
        }

        Logger.info("VcPhoneReactionPanelFacade", "getPopWindowOffset", "xOff = " + xOffset + " , yOff = " + yOffset);
        return new Point(xOffset, yOffset);
    }

    /**
     * The dismiss listener is stored as emojiComboListener, touchable as compactLayout and
     * persistent as pendingFlag. hasPendingUpdate is true only for a non-null, non-empty list.
     */
    private PhoneReactionPanelFacade(Context context, View anchorView, List<ReactionPanelItem> reactions, List<PanelItem> wholeReactions, StatusReactionListener delegate, ReactionClickListener dismissListener, boolean touchable, boolean persistent) {
        this.context = context;
        this.anchorView = anchorView;
        this.reactionItems = reactions;
        this.statusListener = delegate;
        this.emojiComboListener = dismissListener;
        this.hasPendingUpdate = reactions != null && reactions.size() != 0;
        this.wholeReactionList = wholeReactions;
        this.compactLayout = touchable;
        this.pendingFlag = persistent;
    }

    @Override
    public void showPanel(View anchorView, boolean isMirrored, int screenWidth, int xOffset, int yOffset, Participant self, boolean permitted, boolean usePersonalInfo, int topInset) {
        super.showPanel(anchorView, isMirrored, screenWidth, xOffset, yOffset, self, permitted, usePersonalInfo, topInset);
        MeetingOperationEvent.INSTANCE.log(MeetingOperation.Pending, "VcPhoneReactionPanelFacade" + "show whole panel");
        this.reactionEnabled = permitted;
        this.isMirrored = isMirrored;
        this.participant = self;
        this.screenWidth = VcCommonUtils.px2dp(screenWidth);
        // These copies let updateViewState reposition the popup later with the same inputs.
        this.anchorView2 = anchorView;
        this.verticalOffset = xOffset;
        this.horizontalOffset = yOffset;
        this.anchorFlag = usePersonalInfo;
        this.horizontalShift = topInset;
        this.panelBackground = ShapeDrawablesKt.floatPartialBackground();
        this.initViews();
        // This uses the anchor passed to showPanel, which may differ from the builder's anchor.
        final Point offset = this.computeOffset(anchorView, xOffset, yOffset, usePersonalInfo, topInset);
        if (this.popupWindow != null) {
            try {
                // 8388611 is Gravity.START.
                ApiProxy.showAsDropDown(this.popupWindow, anchorView, offset.x, offset.y, 8388611);
            } catch (Exception exception) {
                Logger.error("VcPhoneReactionPanelFacade", "[show]", new Throwable());
                DependencyProvider.getInstance().reportCustomException(exception, "vc_exception_popwindow", null);
                // A function switch decides whether a failed show also dismisses the popup.
                if (VCFunctionSwitchService.getDismissWhenShowException()) {
                    this.popupWindow.dismiss();
                }
            }

        }
    }

    /**
     * No setter exists for reactionItems, touchable or persistent, so a built panel has an empty
     * list, touchable true and persistent false.
     */
    public static class PhonePanelBuilder {
        private Context context;
        private View anchorView;
        private List<ReactionPanelItem> reactionItems;
        private List<PanelItem> reactions;
        private StatusReactionListener delegate;
        private ReactionClickListener dismissListener;
        private boolean touchable;
        private boolean persistent;

        public PhoneReactionPanelFacade build() {
            return new PhoneReactionPanelFacade(context, anchorView,
                    reactionItems, reactions,
                    delegate, dismissListener,
                    touchable, persistent);
        }

        public PhonePanelBuilder(View anchorView) {
            this.reactionItems = new ArrayList<>();
            this.touchable = true;
            this.persistent = false;
            this.context = anchorView.getContext();
            this.anchorView = anchorView;
        }

        public PhonePanelBuilder setDismissListener(ReactionClickListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PhonePanelBuilder setReactionListener(StatusReactionListener listener) {
            this.delegate = listener;
            return this;
        }

        public PhonePanelBuilder setReactions(List<PanelItem> iterater) {
            this.reactions = iterater;
            return this;
        }
    }
}
