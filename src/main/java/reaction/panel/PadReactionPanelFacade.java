/*
 * Builds and shows the tablet reaction panel as a popup window anchored to a view. PadPanelBuilder
 * gathers the anchor, activity, listeners and reaction list for the private constructor, which
 * maps them onto inherited panel fields. showPanel stores the caller's flags and screen width,
 * runs initViews, then configures and shows padPopupWindow. initViews does nothing until an
 * activity is set. The popup's content is rootView, and its onHide callback clears isPanelVisible
 * and notifies dismissListener.
 */
package reaction.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.lark.reaction.widget.panel.ReactionPanelItem;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.VcCommonUtils;
import com.ss.android.vc.common.utils.AsyncInflaterUtils;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.framework.ui.immersed.MeetingOperation;
import com.ss.android.vc.framework.ui.immersed.MeetingOperationEvent;
import com.ss.android.vc.meeting.basedialog.MeetingBasePadPopupWindow;
import com.ss.android.vc.meeting.module.base.FoldingScreen;
import com.ss.android.vc.meeting.module.mvp.MeetingViewDependency;
import com.ss.android.vc.mvpBase.PresenterCreateListener;

import app.fragment.presenter.MeetingSession;
import app.panel.PanelItem;
import session.MeetingSessionManager;

import java.util.ArrayList;
import java.util.List;

public final class PadReactionPanelFacade extends BaseReactionPanelFacade {
    /**
     * Host activity for the popup. While it is null, initViews skips all view setup.
     */
    private Activity activity;
    /**
     * Touchable defaults to true, persistent to false, and the context comes from the anchor view.
     * No setter fills reactionItems, so a built panel starts with an empty list.
     */
    public static class PadPanelBuilder {
        private Context context;
        private Activity activity;
        private View anchorView;
        private List<ReactionPanelItem> reactionItems;
        private List<PanelItem> reactions;
        private StatusReactionListener reactionListener;
        private ReactionClickListener dismissListener;
        private boolean touchable;
        private boolean persistent;

        public PadReactionPanelFacade build() {
            return new PadReactionPanelFacade(context, activity, anchorView,
                    reactionItems, reactions,
                    reactionListener, dismissListener,
                    touchable, persistent);
        }

        public PadPanelBuilder(View anchorView) {
            this.reactionItems = new ArrayList<>();
            this.touchable = true;
            this.persistent = false;
            this.context = anchorView.getContext();
            this.anchorView = anchorView;
        }

        public PadPanelBuilder setActivity(Activity activity) {
            // A null activity is ignored, which keeps any earlier value.
            if (activity != null) {
                this.activity = activity;
            }
            return this;
        }

        public PadReactionPanelFacade.PadPanelBuilder setDismissListener(ReactionClickListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public PadReactionPanelFacade.PadPanelBuilder setReactionListener(StatusReactionListener listener) {
            this.reactionListener = listener;
            return this;
        }

        public PadReactionPanelFacade.PadPanelBuilder setPersistent(boolean persistent) {
            this.persistent = persistent;
            return this;
        }

        public PadReactionPanelFacade.PadPanelBuilder setReactions(List<PanelItem> reactions) {
            this.reactions = reactions;
            return this;
        }
    }

    @Override
    protected void initViews() {
        // Without an activity, no views are set up; showPanel and dismissPanel both check
        // padPopupWindow for null.
        if (this.activity == null) {
            return;
        }
        super.initViews();
    }

    @Override
    protected void initRootView() {
        this.padPopupWindow = new MeetingBasePadPopupWindow<PresenterCreateListener, MeetingViewDependency>(this.activity, this.anchorView,
            (MeetingSession) MeetingSessionManager.getInstance().getCurrentMeeting()) {
            @Override
            public View createContentView() {
                // Returns rootView as it stands when the popup asks, which is whatever
                // createRootView inflated.
                return PadReactionPanelFacade.this.rootView;
            }

            @Override
            public void onHide() {
                // The panel is marked hidden before the listener runs, so a listener that checks
                // visibility sees false.
                PadReactionPanelFacade.this.isPanelVisible = false;
                if (PadReactionPanelFacade.this.dismissListener != null) {
                    MeetingOperationEvent.INSTANCE.log(MeetingOperation.Handled, "VcPadReactionPanelFacade" + "dismiss whole panel");
                    PadReactionPanelFacade.this.dismissListener.onDismiss();
                }
            }

            @Override
            public int getContentMaxWidth() {
                return VcCommonUtils.dpToPxInt(330);
            }

            @Override
            public FoldingScreen getPreferredScreen() {
                return FoldingScreen.NONE;
            }

            @Override
            public void showWithTimestamp(long enterTime) {
                show();
            }
        };
        this.padPopupWindow.setPopOrientation(MeetingBasePadPopupWindow.PopUpOrientation.VERTICAL);
    }

    @Override
    public void dismissPanel() {
        // Base cleanup runs first, and the popup is dismissed only if one was created.
        super.dismissPanel();
        if (this.padPopupWindow != null) {
            MeetingOperationEvent.INSTANCE.log(MeetingOperation.Handled, "VcPadReactionPanelFacade" + "dismiss whole panel");
            padPopupWindow.dismiss();
        }
    }

    @Override
    protected int getWholeAreaHeight() {
        if (meetingModule != null && meetingModule.isCompactMode()) {
            // location stays {0,0} when anchorView is null, and a y of 0 or less falls back to the
            // base height. Example at density 3: anchor top at 900 px, top bar 120 px, 16dp = 48
            // px, so 900 − 120 − 48 = 732 px.
            int[] location = new int[2];
            if (anchorView != null) {
                anchorView.getLocationInWindow(location);
            }
            // Fit the panel into the space above the anchor view
            return location[1] > 0 ? location[1] - meetingModule.getTopBarHeight() - VcCommonUtils.dpToPxInt(16) : super.getWholeAreaHeight();
        } else {
            return super.getWholeAreaHeight();
        }
    }

    @Override
    protected void createRootView() {
        this.rootView = AsyncInflaterUtils.inflate(this.context, R.layout.vc_layout_pad_fix_reaction_panel, null, false);
    }

    @Override
    protected void updateViewState(boolean pending, boolean isLandScape) {
        super.updateViewState(pending, isLandScape);
        // The list is adjusted before reaction_root is resized, so the height set below is the
        // last one this call applies.
        this.adjustListHeight();
        View reactionRoot = this.rootView.findViewById(R.id.reaction_root);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)reactionRoot.getLayoutParams();
        // In landscape the height is pinned to getWholeAreaHeight. In portrait, -2 (WRAP_CONTENT)
        // lets the content decide.
        lp.height = isLandScape ? getWholeAreaHeight() : -2;
        reactionRoot.setLayoutParams(lp);
    }

    /**
     * The dismiss listener is stored as emojiComboListener, touchable as compactLayout and
     * persistent as pendingFlag. Long press is always allowed, and hasPendingUpdate is true only
     * for a non-null, non-empty list.
     */
    private PadReactionPanelFacade(Context context, Activity activity, View anchorView, List<ReactionPanelItem> reactions, List<PanelItem> wholeReactions, StatusReactionListener delegate, ReactionClickListener dismissListener, boolean touchable, boolean persistent) {
        this.context = context;
        this.activity = activity;
        this.anchorView = anchorView;
        this.reactionItems = reactions;
        this.statusListener = delegate;
        this.emojiComboListener = dismissListener;
        this.allowLongPress = true;
        this.hasPendingUpdate = reactions != null && reactions.size() != 0;
        this.wholeReactionList = wholeReactions;
        this.compactLayout = touchable;
        this.pendingFlag = persistent;
    }

    @Override
    public void showPanel(View anchorView, boolean isMirrored, int screenWidth, int xOffset, int yOffset, Participant self, boolean permitted, boolean usePersonalInfo, int topInset) {
        // The base call receives every argument. The offsets, usePersonalInfo and topInset are
        // used nowhere else in this class. screenWidth is stored in dp.
        super.showPanel(anchorView, isMirrored, screenWidth, xOffset, yOffset, self, permitted, usePersonalInfo, topInset);
        MeetingOperationEvent.INSTANCE.log(MeetingOperation.Pending, "VcPadReactionPanelFacade" + "show whole panel");
        this.reactionEnabled = permitted;
        this.isMirrored = isMirrored;
        this.participant = self;
        this.screenWidth = VcCommonUtils.px2dp(screenWidth);
        this.initViews();
        if (this.padPopupWindow != null) {
            // The arrow gets a 16dp margin and a 30dp width, and arrow calibration is turned off.
            this.padPopupWindow.setArrowMargin(VcCommonUtils.dpToPxInt(16));
            this.padPopupWindow.setArrowWidth(VcCommonUtils.dpToPxInt(30));
            this.padPopupWindow.setEnableCalibrateArrowLocation(false);
            this.padPopupWindow.showWithTimestamp(System.currentTimeMillis());
        }
    }
}
