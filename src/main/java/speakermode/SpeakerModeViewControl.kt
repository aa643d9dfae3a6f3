/*
 * Arranges a meeting screen in speaker mode as a full-size main window plus a float window on top,
 * with extra containers for the MAGIC_SHARE content view and the AI summary view. Two fields drive
 * every layout decision: shareType records which share is shown, and isFloatWindowShowAs records
 * whether that content (or the AI summary) sits in the main area, with participant video in the
 * float window, or the other way round. Outside callers go through onUpdateView or
 * updateViewByState, which read the meeting state from viewDependency and route through
 * applyShareType to one of the builders: updateShareContentView, updateMsViewAndAsView,
 * updateAiSummaryViewAndAsView or updateParticipantsView. Most builders end the same way, by
 * refreshing the content style, the immersed layout, the padding and the orientation layout.
 * attachContentView must run first because every container hangs off rootContainer, and
 * releaseViews and onDestroy undo what it registered.
 */
package speakermode

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.ss.android.vc.common.utils.ActivityUtils2
import com.ss.android.vc.common.utils.DeviceUtils2
import com.ss.android.vc.common.utils.VcCommonUtils
import com.ss.android.vc.common.utils.ViewFragmentUtils
import com.ss.android.vc.common.utils.ViewUtils2
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.ImmersedBounds
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.framework.ui.immersed.StubHeightManager
import com.ss.android.vc.irtc.VcByteStream
import com.ss.android.vc.meeting.module.base.FoldingListener
import com.ss.android.vc.meeting.module.base.FoldingScreen
import com.ss.android.vc.meeting.module.base.FoldingService
import com.ss.android.vc.meeting.module.base.FoldingState
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.connection.connectstate.WeakNetworkStrategy
import com.ss.android.vc.meeting.module.orientation.pad.PadUIStyle
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeReporter
import com.ss.android.vc.meeting.module.viewmode.base.InMeetingContentBaseViewControl
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeFloatWindow
import com.ss.android.vc.meeting.module.viewmode.speaker.view.SpeakerModeMainWindow
import com.ss.android.vc.meeting.module.viewmode.thumbnail.ThumbnailModeViewControl
import com.ss.android.vc.meeting.utils.InputMethodUtils
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.vc.core.inmeeting.module.follow.base.FollowTalreRel
import com.ss.vc.core.inmeeting.utils.ResolutionUtil
import event.payload2.CountPayload
import event.payload2.SessionState
import event.payload2.ShowPayload
import meeting.grid.GridDimens
import app.featureflags.FeatureSwitches
import ui.callback.MeetingControl
import orientation.OrientationConfig
import ui.pad.PadStyleManager
import app.params3.ToggleParams
import speakeritem.SpeakerItem
import speakermode.InMeetingViewModeView.InMeetingViewModeCallback
import vc.viewmode.SpeakerMainWindowService
import view.ApiProxy

/**
 * Acts as the speaker-mode view that viewDependency drives, since onPresenterCreate attaches it,
 * and is also a MeetingDataListener2, which onDestroy removes from the participant data.
 */
class SpeakerModeViewControl(
    vg: ViewGroup,
    viewHost: MeetingControl
) : InMeetingContentBaseViewControl<InMeetingViewModeCallback>(vg, viewHost),
    InMeetingViewModeView,
    MeetingDataListener2 {

    companion object {
        private const val TAG = "SpeakerModeViewControl"
    }

    /**
     * Is null until the first share update and NONE when nothing is shared; releaseShareViews and
     * showFloatShareHint treat null like NONE, but updateSpeakerLayout and
     * switchFloatAndMainWindowInner send null down their share branches.
     */
    private var shareType: ViewModeControl.ShareType? = null
    private var rootContainer: FrameLayout? = null
    /**
     * Holds the MAGIC_SHARE content view; ensureCalveTorContainer creates it on demand, and each
     * teardown path clears it, detaches it from rootContainer and sets it back to null.
     */
    private var calveTorContainer: FrameLayout? = null
    /**
     * Holds the AI summary content view; it is created either by ensureAiSummaryContainer or
     * lazily by setAiSummaryVisibility while the summary is showing.
     */
    private var aiSummaryContainer: FrameLayout? = null
    /**
     * Hosts the main window; ensureBackgroundContainer inserts it at index 0 so that the float and
     * share containers draw above it.
     */
    private var backgroundContainer: FrameLayout? = null

    private var mainWindow: SpeakerModeMainWindow? = null
    /**
     * Parent of the float window; collapseFloatWindowOnRotate can drop it, and
     * ensureFloatContainer rebuilds it on demand.
     */
    private var floatContainer: FrameLayout? = null
    private var floatWindow: SpeakerModeFloatWindow? = null

    /**
     * When true, share content or the AI summary fills the main area and the float window shows a
     * participant; when false, the main window shows a participant and the float window shows the
     * content.
     */
    private var isFloatWindowShowAs: Boolean = false
    /**
     * Refreshed from getFocusEnabled on every updateViewByState call and set directly by
     * onFocusStart and onFocusStop; the participant helpers read it to decide whether a pinned
     * participant may take the main window.
     */
    private var isInFocus: Boolean = false
    /**
     * Written only by updateSpeakerLayout; it picks the landscape or portrait share bar height in
     * updateContentPadding and limits control-bar hiding in shouldHideControlBar.
     */
    private var isScreenLandscape: Boolean = false
    /**
     * Keeps the last folding state so that a float window created later by getOrCreateFloatWindow
     * receives it straight away.
     */
    private var foldingState: FoldingState? = null

    /**
     * Kept so that releaseViews can remove the observer, because observeForever does not follow
     * any lifecycle.
     */
    private var liveDataObserver: Observer<ToggleParams>? = null

    /**
     * Registered with FoldingService in attachContentView and removed in onDestroy; it asks for
     * the content screen.
     */
    private val foldingListener: FoldingListener = object : FoldingListener {
        override fun getPreferredScreen(): FoldingScreen = FoldingScreen.CONTENT

        override fun onFoldingChanged(meetingState: FoldingState) {
            foldingState = meetingState
            // updateContentPadding returns early while the state is expanded, so the paddings have
            // to be cleared here; otherwise insets from the folded layout would stay in place.
            if (meetingState.isExpanded()) {
                mainWindow?.setPadding(0, 0, 0, 0)
                calveTorContainer?.setPadding(0, 0, 0, 0)
                aiSummaryContainer?.setPadding(0, 0, 0, 0)
            } else {
                updateContentPadding()
            }
            // Passes the new state to the float window's restrict helper if a float window exists;
            // otherwise the state waits in foldingState.
            floatWindow?.getRestrictHelper()?.setMeetingState(meetingState)
        }
    }

    /**
     * With a null contentView nothing happens. Existing containers are reused, and the float
     * container is added after the background container, so it stacks above it. Both fill the
     * parent.
     */
    override fun attachContentView(contentView: FrameLayout?) {
        contentView?.let { container ->
            rootContainer = container
            if (backgroundContainer == null) {
                backgroundContainer = FrameLayout(container.context)
            }
            backgroundContainer?.setBackgroundColor(GridDimens.getContainerBackgroundColor())
            ViewUtils2.setVisible(backgroundContainer)
            container.addView(backgroundContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            if (floatContainer == null) {
                floatContainer = FrameLayout(container.context)
            }
            ViewUtils2.setVisible(floatContainer)
            container.addView(floatContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // The folding listener and the share-state observer are registered here, so their
            // removal lives in onDestroy and releaseViews.
            getMeetingViewHost()?.getService(FoldingService::class.java)?.addListener(foldingListener)

            onFloatVisibilityChangeObserve()
            // Runs with the default view type, so an AI summary that is already showing is
            // reported as AI_SUMMARY from the first layout on.
            updateContentLayout()
        }
    }

    /**
     * Each change of the meeting's share-state LiveData ends in hideFloatForReceiveShare, which
     * collapses the float window only under its own conditions.
     */
    private fun onFloatVisibilityChangeObserve() {
        val observer = object : Observer<ToggleParams> {
            override fun onChanged(t: ToggleParams) {
                if (t != null) {
                    hideFloatForReceiveShare()
                }
            }
        }
        liveDataObserver = observer
        viewDependency?.getMeeting()?.getInfoModel()?.getShareStateLiveData()?.observeForever(observer)
    }

    /**
     * A showing AI summary outranks any share type; otherwise the type is derived from shareType.
     */
    private fun getCurrentViewType(): ContentViewType = when {
        viewDependency?.isAiSummaryShowing() == true -> ContentViewType.AI_SUMMARY
        else -> toContentViewType(shareType)
    }

    /**
     * With createIfNull false this returns the existing window or null. Creation first calls
     * ensureFloatContainer, because collapseFloatWindowOnRotate may have removed the container,
     * and without a rootContainer nothing is created.
     */
    private fun getOrCreateFloatWindow(createIfNull: Boolean): SpeakerModeFloatWindow? {
        var fw = floatWindow
        if (fw == null && createIfNull) {
            ensureFloatContainer()
            floatContainer?.let { container ->
                if (floatWindow == null) {
                    floatWindow = SpeakerModeFloatWindow(container.context)
                }
                // Clicking the float content swaps the two windows through
                // updateWindowsForShareState, which is blocked while company info is shown.
                floatWindow?.setContentClickListener(View.OnClickListener {
                    updateWindowsForShareState(true, false)
                })
                container.addView(floatWindow, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                // Applies the stored folding state so that a new window obeys the current fold
                // restrictions without waiting for the next folding callback.
                foldingState?.let { floatWindow?.getRestrictHelper()?.setMeetingState(it) }
            }
            fw = floatWindow
        }
        return fw
    }

    /**
     * Returns the existing window, but only after ensureBackgroundContainer has re-attached and
     * re-shown the background container. On first creation the container's other children are
     * removed so that the new window is its only child. Without a rootContainer or background
     * container the result can be null.
     */
    private fun getOrCreateMainWindow(): SpeakerModeMainWindow? {
        ensureBackgroundContainer()
        mainWindow?.let { return it }
        backgroundContainer?.let { container ->
            mainWindow = SpeakerModeMainWindow(container.context)
            ApiProxy.removeAllViews(container)
            container.addView(mainWindow, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The background colour is applied on every call, so a reused window also gets it, not
        // only a new one.
        mainWindow?.setBackgroundColor(GridDimens.getMainBackgroundColor())
        return mainWindow
    }

    /**
     * The float window shows the speaker when content is in main and the local participant
     * otherwise. It returns quietly when no window can be made or the participant is missing.
     */
    private fun updateParticipantViewInFloatWindow() {
        val floatWindow = getOrCreateFloatWindow(true) ?: return
        val participant = if (isFloatWindowShowAs) {
            viewDependency?.getSpeakerParticipant()
        } else {
            viewDependency?.getLocalParticipant()
        } ?: return
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateParticipantViewInFloatWindow]", "DeviceId: " + participant.deviceId)
        floatWindow.showParticipant(participant, viewDependency)
    }

    /**
     * Always binds the meeting's focus participant and forces the float window visible; it stops
     * when there is no focus participant.
     */
    private fun updateFocusViewInFloatWindow(user: DravinixUser?) {
        val floatWindow = getOrCreateFloatWindow(true) ?: return
        val participant = ParticipantUtil.getFocusParticipant(viewDependency?.getMeeting()) ?: return
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateFocusViewInFloatWindow]", "")
        ViewFragmentUtils.setVisible(floatWindow)
        floatWindow.showParticipant(participant, viewDependency)
    }

    /**
     * Main-window choice in priority order: the local participant when content is in main, then
     * the pinned participant when no focus is active, then the speaker. Example: no share,
     * isFloatWindowShowAs false, pinned P and no focus gives P in main and the local participant
     * in float.
     */
    private fun updateParticipantViewInMainWindow() {
        val previousShare = viewDependency?.getMeeting() ?: return
        val pinnedParticipant = viewDependency?.getPinnedParticipant()
        // When isFloatWindowShowAs is true and nothing is shared, the roles are swapped against
        // the float helper: main shows local and float shows the speaker.
        val participant = when {
            isFloatWindowShowAs -> viewDependency?.getLocalParticipant()
            !isInFocus && pinnedParticipant != null -> pinnedParticipant
            else -> viewDependency?.getSpeakerParticipant()
        } ?: return
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateParticipantViewInMainWindow]", "DeviceId: " + participant.deviceId)
        getOrCreateMainWindow()?.bindParticipant(previousShare, SpeakerItem(previousShare, participant), this, getRenderScene())
    }

    /**
     * Binds the meeting's focus participant to the main window and creates that window if needed;
     * it stops when the meeting or the focus participant is missing.
     */
    private fun updateFocusViewInMainWindow(user: DravinixUser?) {
        val previousShare = viewDependency?.getMeeting() ?: return
        val participant = ParticipantUtil.getFocusParticipant(previousShare) ?: return
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateFocusViewInMainWidow]", "")
        getOrCreateMainWindow()?.bindParticipant(previousShare, SpeakerItem(previousShare, participant), this, getRenderScene())
    }

    // Content type shown in the float window.
    private fun getAlternateViewType(): ContentViewType {
        val type = toContentViewType(shareType)
        // Example with T = toContentViewType(shareType) not VIDEO_GRID: isFloatWindowShowAs false
        // gives T; true gives VIDEO_GRID. A showing AI summary wins only while isFloatWindowShowAs
        // is false, giving AI_SUMMARY.
        return when {
            viewDependency?.isAiSummaryShowing() == true && !isFloatWindowShowAs -> ContentViewType.AI_SUMMARY
            type == ContentViewType.VIDEO_GRID || isFloatWindowShowAs -> ContentViewType.VIDEO_GRID
            else -> type
        }
    }

    // Content type shown in the main area.
    private fun getPreferredViewType(): ContentViewType {
        val type = toContentViewType(shareType)
        // Mirror of getAlternateViewType: with T not VIDEO_GRID, isFloatWindowShowAs true gives T
        // and false gives VIDEO_GRID; a showing AI summary gives AI_SUMMARY only while
        // isFloatWindowShowAs is true.
        return when {
            viewDependency?.isAiSummaryShowing() == true && isFloatWindowShowAs -> ContentViewType.AI_SUMMARY
            type == ContentViewType.VIDEO_GRID || !isFloatWindowShowAs -> ContentViewType.VIDEO_GRID
            else -> type
        }
    }

    /**
     * The focus flag passed on is true when either the local isInFocus or the dependency's focus
     * setting is on. The last argument is true when participants hold the main window.
     */
    private fun updateContentLayout(viewType: ContentViewType = getCurrentViewType()) {
        val fallback = if (isInFocus) true else viewDependency?.getFocusEnabled() == true
        ViewModeReporter.markRoot(rootContainer, fallback, viewType.name, !isFloatWindowShowAs)
        setDefaultHeightForHost()
    }

    /**
     * Marks the main and float views with the view types they now show; the main mark goes on the
     * container chosen by getContainerForType.
     */
    private fun setDefaultHeightForHost() {
        val type = getPreferredViewType()
        ViewModeReporter.markMainView(getContainerForType(type), type.name)
        ViewModeReporter.markFloatView(floatContainer, getAlternateViewType().name)
    }

    /**
     * MAGIC_SHARE and AI_SUMMARY map to their own containers; every other type maps to the
     * background container, or to mainWindow when the background container is null.
     */
    private fun getContainerForType(type: ContentViewType): View? = when (type) {
        ContentViewType.MAGIC_SHARE -> calveTorContainer
        ContentViewType.AI_SUMMARY -> aiSummaryContainer
        else -> backgroundContainer ?: mainWindow
    }

    // Keeps the main content clear of the top bars and the bottom bar for the current share layout.
    private fun updateContentPadding(bounds: ImmersedBounds? = null) {
        // Padding is applied only in speaker mode, and while folded-open the folding listener has
        // already cleared it.
        if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        if (foldingState?.isExpanded() == true) {
            return
        }
        // Hiding the control bar also drops the status bar offset and the bottom bar from the
        // padding.
        val topOffset = if (shouldHideControlBar()) 0 else GridDimens.getStatusBarHeight()
        // Example: a stub bottom of 20 and a bottom bar of 100 give 120, or only 20 when the
        // control bar is hidden.
        var bottomPadding = StubHeightManager.getStubRect().bottom +
            (if (shouldHideControlBar()) 0 else GridDimens.getBottomBarHeight())
        val currentType = shareType
        // MAGIC_SHARE in main moves all padding onto calveTorContainer, adds the share bar height
        // to the top and drops the bottom in full screen; the main window is zeroed so the insets
        // are not applied twice.
        if (currentType == ViewModeControl.ShareType.MAGIC_SHARE && isFloatWindowShowAs) {
            mainWindow?.setPadding(0, 0, 0, 0)
            val topPadding = topOffset + GridDimens.getTopBarHeight() +
                (if (isScreenLandscape) GridDimens.getShareBarHeightLandscape() else GridDimens.getShareBarHeightPortrait())
            if (viewDependency?.isFullScreen() == true) {
                bottomPadding = 0
            }
            calveTorContainer?.setPadding(0, topPadding, 0, bottomPadding)
            return
        }
        // With no share, an AI summary in main gets the same top inset as MAGIC_SHARE on its own
        // container, but the bottom stays even in full screen.
        if (currentType == ViewModeControl.ShareType.NONE &&
            viewDependency?.isAiSummaryShowing() == true && isFloatWindowShowAs
        ) {
            mainWindow?.setPadding(0, 0, 0, 0)
            val topPadding = topOffset + GridDimens.getTopBarHeight() +
                (if (isScreenLandscape) GridDimens.getShareBarHeightLandscape() else GridDimens.getShareBarHeightPortrait())
            aiSummaryContainer?.setPadding(0, topPadding, 0, bottomPadding)
            return
        }
        var topPadding = topOffset + GridDimens.getTopBarHeight()
        // A share bar is added to the main window only while the control bar is visible and
        // content is in main, and only for WHITE_BOARD or RECEIVE_SHARED_SCREEN.
        if (!shouldHideControlBar() && isFloatWindowShowAs) {
            val type = shareType
            if (type == ViewModeControl.ShareType.WHITE_BOARD) {
                topPadding += if (isScreenLandscape) GridDimens.getShareBarHeightLandscape() else GridDimens.getShareBarHeightPortrait()
            } else if (type == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN) {
                // When sketch is supported and video is not preferred in main, no share bar is
                // added. Otherwise it is added when sketch is off, or when sketch is on and
                // isLandscape() is false.
                val isSketchInMain = viewDependency?.isSketchSupported() == true &&
                    viewDependency?.getPreferVideoInMain() == false
                if (!isSketchInMain) {
                    if (viewDependency?.isSketchOn() == false) {
                        topPadding += if (isScreenLandscape) GridDimens.getShareBarHeightLandscape() else GridDimens.getShareBarHeightPortrait()
                    } else if (!isLandscape()) {
                        topPadding += if (isScreenLandscape) GridDimens.getShareBarHeightLandscape() else GridDimens.getShareBarHeightPortrait()
                    }
                }
            }
        }
        // A received screen in main with sketch on in landscape drops the bottom bar, leaving only
        // the stub bottom.
        if (shareType == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN && isFloatWindowShowAs) {
            if (viewDependency?.isSketchOn() == true && isLandscape()) {
                bottomPadding = StubHeightManager.getStubRect().bottom
            }
        }
        // Only the main window carries padding on this path, so padding left on the other
        // containers by the earlier branches is cleared.
        calveTorContainer?.setPadding(0, 0, 0, 0)
        aiSummaryContainer?.setPadding(0, 0, 0, 0)
        mainWindow?.setPadding(0, topPadding, 0, bottomPadding)
        // On pad style C a white board takes no main padding; its insets go to the content through
        // applyContentInsets with the stub rect instead.
        if (shareType == ViewModeControl.ShareType.WHITE_BOARD && PadStyleManager.getStyle() == PadUIStyle.C) {
            mainWindow?.setPadding(0, 0, 0, 0)
            viewDependency?.applyContentInsets(toContentViewType(shareType), StubHeightManager.getStubRect())
        }
    }

    /**
     * Builds the layout for a non-MAGIC_SHARE share type. It does nothing when share content is
     * disabled, but a null dependency does not count as disabled.
     */
    private fun updateShareContentView(newShareType: ViewModeControl.ShareType) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateShareContentView]", "current share type: $shareType, new share type: $newShareType")
        if (viewDependency?.getShareContentEnabled() == false) {
            return
        }

        // When coming from no share, and video is not preferred in main, the content goes to main
        // and onShowAsChanged(false, false) reports it.
        if (shareType == null || shareType == ViewModeControl.ShareType.NONE) {
            if (viewDependency?.getPreferVideoInMain() == false) {
                isFloatWindowShowAs = true
                viewDependency?.onShowAsChanged(false, false)
            }
        }

        // On a type change the old MAGIC_SHARE container is torn down, and whichever window held
        // the old content is destroyed or released before shareType takes the new value.
        if (shareType != newShareType) {
            if (shareType == ViewModeControl.ShareType.MAGIC_SHARE) {
                viewDependency?.releaseContentView(ContentViewType.MAGIC_SHARE, true)
                calveTorContainer?.let { ApiProxy.removeAllViews(it) }
                rootContainer?.let { ApiProxy.removeView(it, calveTorContainer) }
                calveTorContainer = null
            }

            backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }

            if (isFloatWindowShowAs) {
                mainWindow?.destroy()
            } else {
                floatWindow?.release()
            }
            shareType = newShareType
        }

        floatContainer?.let { ViewFragmentUtils.setVisible(it) }
        // Visibility 8 is View.GONE, so the AI summary container is hidden while a share is shown.
        setAiSummaryVisibility(8)

        // Sends RECEIVE_SHARED_SCREEN when content is in main and NONE otherwise, whatever the
        // real share type.
        getMeetingViewHost()?.getService(SpeakerMainWindowService::class.java)
            ?.dispatchShareType(if (isFloatWindowShowAs) ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN else ViewModeControl.ShareType.NONE)

        // With content in main, the main window shows the share and the float window shows the
        // focus or participant; the else branch swaps the two.
        if (isFloatWindowShowAs) {
            getOrCreateMainWindow()?.showShareContent(toContentViewType(shareType), viewDependency)
            if (isInFocus) {
                updateFocusViewInFloatWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInFloatWindow()
            }
        } else {
            if (isInFocus) {
                updateFocusViewInMainWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInMainWindow()
            }
            getOrCreateFloatWindow(true)?.showShareContent(toContentViewType(shareType), viewDependency)
        }

        // updateContentPadding runs before updateSpeakerLayout stores the new orientation, so this
        // padding uses the isScreenLandscape value from the previous call.
        getMeetingViewHost()?.updateContentStyle(getContentStyle())
        refreshViewAndImmersed()
        updateContentPadding()
        updateSpeakerLayout(ActivityUtils2.isLandscape(getActivity()), false)
    }

    /**
     * Only in speaker mode. Any shareType other than NONE, including null, passes the orientation
     * to the content through onContentOrientationChanged; NONE only relayouts the main window.
     */
    private fun updateSpeakerLayout(isLandscape: Boolean, shouldRelayoutFloatWindow: Boolean) {
        if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        isScreenLandscape = isLandscape
        val type = shareType
        if (type != ViewModeControl.ShareType.NONE) {
            viewDependency?.onContentOrientationChanged(toContentViewType(type), isLandscape, shouldRelayoutFloatWindow)
        } else {
            mainWindow?.relayout()
        }
    }

    /**
     * Places the AI summary. applyShareType passes allowFloatSwitch, hasShareStartedOrStopped and
     * switchWindowFromClick into the three parameters in that order.
     */
    private fun updateAiSummaryViewAndAsView(
        switchWindow: Boolean,
        isShareStopped: Boolean,
        isHostOrReceiveAS: Boolean
    ) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateAISummaryViewAndAsView]", "")
        // Both windows are torn down first and rebuilt below, so the participant views are bound
        // again from scratch.
        backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
        mainWindow?.destroy()
        floatWindow?.release()

        // Visibility 0 is View.VISIBLE. It is read before ensureAiSummaryContainer, which forces
        // the container visible, so that the check records the state before this call.
        val wasAiSummaryVisible = aiSummaryContainer?.visibility == 0
        viewDependency?.getContentView(ContentViewType.AI_SUMMARY)?.let { view ->
            ensureAiSummaryContainer()
            // An Android view can have only one parent and addView throws when it already has one,
            // so a view held elsewhere is detached before it is moved.
            when {
                view.parent == null -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateAISummaryViewAndAsView]", "Add AI view to the container")
                    aiSummaryContainer?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                view.parent != aiSummaryContainer -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateAISummaryViewAndAsView]", "Remove AI view from old container and add it to new container")
                    (view.parent as ViewGroup).removeView(view)
                    aiSummaryContainer?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                else -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateAISummaryViewAndAsView]", "The AI view already in its parent")
                }
            }
        }

        floatContainer?.let { ViewFragmentUtils.setVisible(it) }

        if (isFloatWindowShowAs) {
            // showAiSummaryInMain runs only when the summary was not visible before or a switch
            // was requested, so a summary already on screen is not shown again.
            if (!wasAiSummaryVisible || switchWindow) {
                viewDependency?.showAiSummaryInMain(isShareStopped, isHostOrReceiveAS)
            }
            setAiSummaryVisibility(0)
            backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
            calveTorContainer?.let { ViewFragmentUtils.setGone(it) }
            if (isInFocus) {
                updateFocusViewInFloatWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInFloatWindow()
            }
        } else {
            calveTorContainer?.let { ViewFragmentUtils.setGone(it) }
            setAiSummaryVisibility(8)
            backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }
            if (isInFocus) {
                updateFocusViewInMainWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInMainWindow()
            }
            getOrCreateFloatWindow(true)?.showAiSummary(viewDependency)
        }

        getMeetingViewHost()?.updateContentStyle(getContentStyle())
        refreshViewAndImmersed()
        updateContentPadding()
        updateSpeakerLayout(ActivityUtils2.isLandscape(getActivity()), false)
    }

    /**
     * Builds the MAGIC_SHARE layout. Coming from another type, the background and both windows are
     * torn down first; when already in MAGIC_SHARE they are kept.
     */
    private fun updateMsViewAndAsView() {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateMsViewAndAsView]", "current share type: $shareType")
        if (shareType != ViewModeControl.ShareType.MAGIC_SHARE) {
            backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
            mainWindow?.destroy()
            floatWindow?.release()
        }
        shareType = ViewModeControl.ShareType.MAGIC_SHARE
        viewDependency?.setCalveTorActive(true)

        // Attaches the MAGIC_SHARE view using the same three parent cases as the AI summary path.
        viewDependency?.getContentView(ContentViewType.MAGIC_SHARE)?.let { view ->
            ensureCalveTorContainer()
            when {
                view.parent == null -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateMsViewAndAsView]", "Add MS view to the container")
                    calveTorContainer?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                view.parent != calveTorContainer -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateMsViewAndAsView]", "Remove MS view from old container and add it to new container")
                    (view.parent as ViewGroup).removeView(view)
                    calveTorContainer?.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                else -> {
                    Logger.logInfo(SpeakerModeViewControl.TAG, "[updateMsViewAndAsView]", "The MS view already in its parent")
                }
            }
        }

        floatContainer?.let { ViewFragmentUtils.setVisible(it) }

        // setCalveTorInMain follows the placement: true when the content view fills the main area,
        // false when the float window shows it.
        if (isFloatWindowShowAs) {
            viewDependency?.setCalveTorInMain(true)
            calveTorContainer?.let { ViewFragmentUtils.setVisible(it) }
            backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
            setAiSummaryVisibility(8)
            if (isInFocus) {
                updateFocusViewInFloatWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInFloatWindow()
            }
        } else {
            viewDependency?.setCalveTorInMain(false)
            calveTorContainer?.let { ViewFragmentUtils.setGone(it) }
            setAiSummaryVisibility(8)
            backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }
            if (isInFocus) {
                updateFocusViewInMainWindow(viewDependency?.getFocusUser())
            } else {
                updateParticipantViewInMainWindow()
            }
            getOrCreateFloatWindow(true)?.showShareContent(ContentViewType.MAGIC_SHARE, viewDependency)
        }

        getMeetingViewHost()?.updateContentStyle(getContentStyle())
        refreshViewAndImmersed()
        updateContentPadding()
        updateSpeakerLayout(ActivityUtils2.isLandscape(getActivity()), false)
    }

    /**
     * Swaps content and participants between the two windows. HOST_SHARE_SCREEN never swaps, but
     * still refreshes the layout marks and sends the event at the end.
     */
    private fun switchFloatAndMainWindowInner(
        isShareStopped: Boolean,
        isHostOrReceiveAS: Boolean
    ) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[switchFloatAndMainWindowInner]", "current share type: $shareType")

        when (shareType) {
            ViewModeControl.ShareType.HOST_SHARE_SCREEN -> {
                // The windows are not swapped while the host shares the screen.
            }
            // With no share the flag flips and onShowAsChanged gets its negation. An AI summary is
            // rebuilt without a forced switch, so showAiSummaryInMain is called again here to make
            // sure a summary moved to main is shown.
            ViewModeControl.ShareType.NONE -> {
                isFloatWindowShowAs = !isFloatWindowShowAs
                viewDependency?.onShowAsChanged(!isFloatWindowShowAs, false)
                if (viewDependency?.isAiSummaryShowing() == true) {
                    updateAiSummaryViewAndAsView(false, isShareStopped, isHostOrReceiveAS)
                    if (isFloatWindowShowAs) {
                        viewDependency?.showAiSummaryInMain(isShareStopped, isHostOrReceiveAS)
                    }
                } else {
                    updateParticipantsView(false)
                }
            }
            else -> {
                // Any other share type, including null, releases both windows before the flag
                // flips, so each window is rebuilt for its new role.
                floatWindow?.release()
                mainWindow?.destroy()
                isFloatWindowShowAs = !isFloatWindowShowAs
                viewDependency?.onShowAsChanged(!isFloatWindowShowAs, false)

                if (shareType == ViewModeControl.ShareType.MAGIC_SHARE) {
                    if (isFloatWindowShowAs) {
                        viewDependency?.prepareCalveTor()
                        viewDependency?.setCalveTorInMain(true)
                        calveTorContainer?.let { ViewFragmentUtils.setVisible(it) }
                        setAiSummaryVisibility(8)
                        backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
                        mainWindow?.destroy()
                        if (isInFocus) {
                            updateFocusViewInFloatWindow(viewDependency?.getFocusUser())
                        } else {
                            updateParticipantViewInFloatWindow()
                        }
                    } else {
                        if (isInFocus) {
                            updateFocusViewInMainWindow(viewDependency?.getFocusUser())
                        } else {
                            updateParticipantViewInMainWindow()
                        }
                        backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }
                        calveTorContainer?.let { ViewFragmentUtils.setGone(it) }
                        setAiSummaryVisibility(8)
                        // The soft keyboard is hidden when MAGIC_SHARE moves into the float
                        // window.
                        getActivity()?.let { activity -> InputMethodUtils.hideSoftInput(activity) }
                        getOrCreateFloatWindow(true)?.showShareContent(ContentViewType.MAGIC_SHARE, viewDependency)
                        mainWindow?.setContentShown(false)
                        floatWindow?.refreshContent()
                    }
                } else {
                    // Other types are rebuilt by re-deriving the whole state: isShareStopped is
                    // passed as false, so the MAGIC_SHARE teardown at the top of updateViewByState
                    // is skipped, and this call's flags move into the last two parameters.
                    updateViewByState(false, ViewModeControl.ShareType.NONE, true, false, isShareStopped, isHostOrReceiveAS)
                    notifyWindowsChanged()
                }
                updateShareViewState()
                updateContentPadding()
            }
        }
        // Subscribers to BigContentEventSignal learn whether content now fills the main area.
        updateContentLayout()
        viewDependency?.getModuleEvent(BigContentEventSignal::class.java)?.send(isFloatWindowShowAs)
    }

    /**
     * Routes on containerType, which updateViewByState picked; newType is used directly only by
     * the AI_SUMMARY branch. Every branch ends with the window refresh, the layout marks and the
     * event.
     */
    private fun applyShareType(
        isShareStopped: Boolean,
        newType: ViewModeControl.ShareType,
        containerType: ContentViewType,
        isReceiveAS: Boolean,
        allowFloatSwitch: Boolean,
        hasShareStartedOrStopped: Boolean,
        switchWindowFromClick: Boolean
    ) {
        val userSession = viewDependency?.getUserComponentContext()
        when (containerType) {
            // A host screen share always goes to main, whatever the previous placement.
            ContentViewType.HOST_SHARE_SCREEN -> {
                isFloatWindowShowAs = true
                viewDependency?.onShowAsChanged(false, false)
                updateShareContentView(ViewModeControl.ShareType.HOST_SHARE_SCREEN)
            }
            ContentViewType.WHITE_BOARD -> {
                // The white board is opened only while the share is running and not a received
                // one; the layout is rebuilt either way.
                if (!isShareStopped && !isReceiveAS) {
                    viewDependency?.showWhiteBoard()
                }
                updateShareContentView(ViewModeControl.ShareType.WHITE_BOARD)
            }
            ContentViewType.RECEIVE_SCREEN -> {
                // Three cases: a CalveTor screen goes through the MAGIC_SHARE builder, a
                // restorable screen is restored, and otherwise the received screen is shown unless
                // the share stopped.
                when {
                    viewDependency?.isCalveTorScreen() == true -> {
                        updateMsViewAndAsView()
                        switchWindowsIfHidden(hasShareStartedOrStopped, switchWindowFromClick)
                        viewDependency?.setCalveTorInMain(isFloatWindowShowAs)
                    }
                    viewDependency?.shouldRestoreShareScreen() == true -> {
                        viewDependency?.restoreShareScreen()
                        updateShareContentView(ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN)
                    }
                    else -> {
                        if (!isShareStopped) {
                            viewDependency?.showShareScreen()
                        }
                        updateShareContentView(ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN)
                    }
                }
            }
            ContentViewType.AI_SUMMARY -> {
                // shareType must hold newType before the AI builder runs, because
                // updateContentPadding and getContentStyle read it.
                shareType = newType
                updateAiSummaryViewAndAsView(allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            }
            ContentViewType.MAGIC_SHARE -> {
                // Without a user session, or with follow disabled, the share is closed: pads fall
                // back to participants in speaker mode, phones switch to GRID mode.
                if (userSession != null && FollowTalreRel.isFollowEnabled(userSession)) {
                    if (viewDependency?.getPreferVideoInMain() == false) {
                        val current = shareType
                        // Content moves to main only when coming from no share (null or NONE) or
                        // from a host share, or when company info is shown, and only if video is
                        // not preferred in main.
                        if (current == null || current == ViewModeControl.ShareType.NONE ||
                            current == ViewModeControl.ShareType.HOST_SHARE_SCREEN ||
                            viewDependency?.isShowCompanyInfo() == true
                        ) {
                            isFloatWindowShowAs = true
                            viewDependency?.onShowAsChanged(false, false)
                        }
                    }
                    viewDependency?.prepareCalveTor()
                    updateMsViewAndAsView()
                    switchWindowsIfHidden(hasShareStartedOrStopped, switchWindowFromClick)
                    viewDependency?.setCalveTorInMain(isFloatWindowShowAs)
                } else {
                    releaseShareViews()
                    viewDependency?.closeCalveTor()
                    isFloatWindowShowAs = false
                    viewDependency?.onShowAsChanged(true, false)
                    if (DeviceUtils2.isPad()) {
                        updateParticipantsView(true)
                    } else {
                        viewDependency?.switchViewMode(ViewModeControl.ViewMode.GRID, true)
                    }
                }
            }
            else -> {
                // Any other type, VIDEO_GRID included, releases the share and shows participants,
                // with participants in main.
                releaseShareViews()
                isFloatWindowShowAs = false
                updateParticipantsView(true)
                shareType = ViewModeControl.ShareType.NONE
            }
        }
        notifyWindowsChanged()
        updateContentLayout()
        viewDependency?.getModuleEvent(BigContentEventSignal::class.java)?.send(isFloatWindowShowAs)
    }

    /**
     * Does nothing for null or NONE. Otherwise it tears down the MAGIC_SHARE container and then
     * clears whichever window holds the content: the main window when content is in main, the
     * float window's share content otherwise.
     */
    private fun releaseShareViews() {
        val type = shareType
        if (type != null && type != ViewModeControl.ShareType.NONE) {
            if (type == ViewModeControl.ShareType.MAGIC_SHARE) {
                calveTorContainer?.let { ApiProxy.removeAllViews(it) }
                rootContainer?.let { ApiProxy.removeView(it, calveTorContainer) }
                calveTorContainer = null
                viewDependency?.releaseContentView(ContentViewType.MAGIC_SHARE)
            }
            if (isFloatWindowShowAs) {
                mainWindow?.destroy()
            } else {
                floatWindow?.removeShareContent(toContentViewType(shareType))
            }
        }
    }

    /**
     * Needs an activity. It re-binds this as immersed listener, refreshes the host layout, then
     * applies or clears immersed styling for the content depending on whether a composer exists.
     */
    private fun refreshViewAndImmersed() {
        getActivity() ?: return
        bindImmersedListener(this)
        getMeetingViewHost()?.refreshLayout()
        val composer: ImmersedComposer? = getImmersedComposer()
        if (composer != null) {
            viewDependency?.applyImmersed(toContentViewType(shareType), composer)
        } else {
            viewDependency?.clearImmersed(toContentViewType(shareType))
        }
    }

    /**
     * Only in speaker mode; tells the active share module whether its content is in main. Other
     * types are ignored.
     */
    private fun updateShareViewState() {
        if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        when (shareType) {
            ViewModeControl.ShareType.MAGIC_SHARE -> viewDependency?.setCalveTorInMain(isFloatWindowShowAs)
            ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN -> viewDependency?.setScreenShareInMain(isFloatWindowShowAs)
            ViewModeControl.ShareType.WHITE_BOARD -> viewDependency?.setWhiteBoardInMain(isFloatWindowShowAs)
            else -> {}
        }
    }

    // On phones a share shown in the float window is handed back to the main area when the screen turns.
    private fun collapseFloatWindowOnRotate() {
        // Acts only when share content sits in the float window. Outside SPEAKER and THUMBNAIL
        // modes the windows are swapped; inside them show-as-in-main is opened instead.
        if (DeviceUtils2.isPad()) {
            return
        }
        val type = shareType
        if (type != null && type != ViewModeControl.ShareType.NONE && !isFloatWindowShowAs) {
            if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER &&
                viewDependency?.getViewMode() != ViewModeControl.ViewMode.THUMBNAIL
            ) {
                updateWindowsForShareState(false, false)
            } else {
                viewDependency?.getMeeting()?.getModules()?.getShowAsInMain()?.setOpen(false, true)
            }
            // The float window and its container are dropped entirely; getOrCreateFloatWindow
            // rebuilds both through ensureFloatContainer when next needed.
            floatWindow?.release()
            floatWindow = null
            floatContainer?.let { ApiProxy.removeAllViews(it) }
            rootContainer?.let { ApiProxy.removeView(it, floatContainer) }
            floatContainer = null
        }
    }

    /**
     * Shows participants with no share content: the share and AI containers are hidden and the
     * background is shown.
     */
    private fun updateParticipantsView(refreshPadding: Boolean = true) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateParticipantsView]", "current share type: $shareType")
        calveTorContainer?.let { ViewFragmentUtils.setGone(it) }
        setAiSummaryVisibility(8)
        backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }

        // While focused, the float window is hidden and only the main window shows the focus
        // participant; otherwise both windows are bound.
        if (isInFocus) {
            val focusedUser = viewDependency?.getFocusUser()
            floatContainer?.let { ViewFragmentUtils.setGone(it) }
            updateFocusViewInMainWindow(focusedUser)
        } else {
            updateParticipantViewInFloatWindow()
            updateParticipantViewInMainWindow()
        }

        // Content style and immersed layout are refreshed only when leaving a share, which also
        // sets shareType to NONE.
        if (shareType != ViewModeControl.ShareType.NONE) {
            shareType = ViewModeControl.ShareType.NONE
            getMeetingViewHost()?.updateContentStyle(getContentStyle())
            refreshViewAndImmersed()
        }

        // Callers that pass false skip the padding update here.
        if (refreshPadding) {
            updateContentPadding()
        }
    }

    private fun ensureAiSummaryContainer() {
        // createContainer receives the current container and its result replaces the field; then
        // the container is shown, which also reports the summary as visible.
        aiSummaryContainer = ThumbnailModeViewControl.createContainer(SpeakerModeViewControl.TAG, rootContainer, aiSummaryContainer)
        setAiSummaryVisibility(0)
    }

    private fun ensureCalveTorContainer() {
        // The result of createShareContainer replaces the field and is made visible when not null.
        val layout = ThumbnailModeViewControl.createShareContainer(SpeakerModeViewControl.TAG, rootContainer, calveTorContainer)
        calveTorContainer = layout
        layout?.let { ViewFragmentUtils.setVisible(it) }
    }

    /**
     * Does nothing without a rootContainer. Index 0 keeps the background below every other child
     * of the root.
     */
    private fun ensureBackgroundContainer() {
        val root = rootContainer ?: return
        if (backgroundContainer == null) {
            backgroundContainer = FrameLayout(root.context)
        }
        backgroundContainer?.setBackgroundColor(GridDimens.getContainerBackgroundColor())
        backgroundContainer?.let { ViewFragmentUtils.setVisible(it) }
        if (backgroundContainer?.parent == null) {
            root.addView(backgroundContainer, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Does nothing without a rootContainer. The container is appended last, so it draws above the
     * existing children.
     */
    private fun ensureFloatContainer() {
        val root = rootContainer ?: return
        if (floatContainer == null) {
            floatContainer = FrameLayout(root.context)
        }
        if (floatContainer?.parent == null) {
            root.addView(floatContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    private fun notifyWindowsChanged() {
        mainWindow?.refreshContent()
        floatWindow?.refreshContent()
    }

    /**
     * Collapses the float window only while a share is received with sketch support, the type is
     * RECEIVE_SHARED_SCREEN and content is in main.
     */
    private fun hideFloatForReceiveShare() {
        if (viewDependency?.isReceivingShare() == true && viewDependency?.isSketchSupported() == true) {
            val type = shareType
            if (type != null && type == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN && isFloatWindowShowAs) {
                floatWindow?.collapse()
            }
        }
    }

    // Swaps the windows when hidden participants leave the current arrangement without content.
    private fun switchWindowsIfHidden(isShareStopped: Boolean, switchWindowFromClick: Boolean) {
        // Returns only when both options are explicitly false; with no dependency both reads are
        // null and the checks continue.
        val isHideSelf = viewDependency?.isHideSelfEnabled()
        val isHideNonVideo = viewDependency?.isHideNonVideoEnabled()
        if (isHideSelf == false && isHideNonVideo == false) {
            return
        }
        val isSharing = viewDependency?.isSharing() == true
        val isAiSummary = viewDependency?.isAiSummaryShowing() == true
        // Example: hide-self on, content in main, no share and no AI summary, so the windows swap
        // back to participants in main.
        if (isFloatWindowShowAs && !isSharing && !isAiSummary) {
            updateWindowsForShareState(isShareStopped, switchWindowFromClick)
            return
        }
        // With sharing or an AI summary while content is in float, a swap happens only in AS
        // display mode 1.
        if ((isSharing || isAiSummary) && !isFloatWindowShowAs) {
            if (viewDependency?.getAsDisplayMode() == 1) {
                updateWindowsForShareState(isShareStopped, switchWindowFromClick)
            }
        }
    }

    /**
     * No swap while company info is shown. switchWindowFromClick arrives in
     * switchFloatAndMainWindowInner as isHostOrReceiveAS.
     */
    private fun updateWindowsForShareState(isShareStopped: Boolean, switchWindowFromClick: Boolean) {
        if (viewDependency?.isShowCompanyInfo() == true) {
            return
        }
        switchFloatAndMainWindowInner(isShareStopped, switchWindowFromClick)
    }

    /**
     * Takes View visibility constants: 0 visible, 4 invisible, 8 gone. It creates the container
     * when the AI summary is showing and none exists, and reports visible only for 0.
     */
    private fun setAiSummaryVisibility(visibility: Int) {
        if (viewDependency?.isAiSummaryShowing() == true && aiSummaryContainer == null) {
            aiSummaryContainer = ThumbnailModeViewControl.createContainer(SpeakerModeViewControl.TAG, rootContainer, aiSummaryContainer)
        }
        aiSummaryContainer?.visibility = visibility
        viewDependency?.setAiSummaryVisible(visibility == 0)
    }

    /**
     * Public entry that re-derives the whole layout. It does nothing while this control is not
     * attached.
     */
    fun updateViewByState(
        isShareStopped: Boolean,
        shareType: ViewModeControl.ShareType,
        isReceiveAS: Boolean,
        allowFloatSwitch: Boolean,
        hasShareStartedOrStopped: Boolean,
        switchWindowFromClick: Boolean
    ) {
        if (!isAttached()) {
            return
        }
        // A stopped share switching into or out of MAGIC_SHARE skips re-derivation: the old views
        // are torn down here and applyShareType runs directly with the new type.
        if (isShareStopped) {
            val current = this.shareType
            if (current != null && current != ViewModeControl.ShareType.NONE) {
                if (shareType != ViewModeControl.ShareType.MAGIC_SHARE && current == ViewModeControl.ShareType.MAGIC_SHARE) {
                    viewDependency?.releaseContentView(ContentViewType.MAGIC_SHARE, true)
                    calveTorContainer?.let { ApiProxy.removeAllViews(it) }
                    rootContainer?.let { ApiProxy.removeView(it, calveTorContainer) }
                    calveTorContainer = null
                    floatWindow?.removeShareContent(ContentViewType.MAGIC_SHARE)
                    applyShareType(true, shareType, toContentViewType(shareType), false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
                    return
                }
                if (shareType == ViewModeControl.ShareType.MAGIC_SHARE && current != ViewModeControl.ShareType.MAGIC_SHARE) {
                    backgroundContainer?.let { ViewFragmentUtils.setGone(it) }
                    mainWindow?.destroy()
                    // The float window is released only if it held the share content, meaning
                    // content was not in main.
                    if (!isFloatWindowShowAs) {
                        floatWindow?.release()
                    }
                    applyShareType(true, shareType, toContentViewType(shareType), false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
                    return
                }
            }
        }
        viewDependency?.prepareUpdate()
        val isReceiveScreen = viewDependency?.isReceiveScreen() == true
        val isHostShareScreen = viewDependency?.isSharingScreen() == true || viewDependency?.isProjectingScreen() == true
        val isInFollow = viewDependency?.isInFollow() == true
        val isWhiteBoardSharing = viewDependency?.isWhiteBoardSharing() == true
        val isShowCompanyInfo = viewDependency?.isShowCompanyInfo() == true
        // Any of these four flags blocks the AI summary path below. Example: receiving a screen
        // with the summary showing still takes RECEIVE_SCREEN.
        val hasShareContent = isReceiveScreen || isHostShareScreen || isInFollow || isWhiteBoardSharing
        isInFocus = viewDependency?.getFocusEnabled() ?: false
        Logger.logInfo(
            SpeakerModeViewControl.TAG, "[updateView]",
            "isReceiveScreen: $isReceiveScreen, isHostShareScreen: $isHostShareScreen, isInFollow: $isInFollow" +
                ", isWhiteBoardSharing: $isWhiteBoardSharing, isShowCompanyInfo: $isShowCompanyInfo"
        )
        // Company info always takes the MAGIC_SHARE path, whatever the share state.
        if (isShowCompanyInfo) {
            applyShareType(isShareStopped, shareType, ContentViewType.MAGIC_SHARE, false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            return
        }
        // Priority order: AI summary without share content, then follow, white board, host share
        // and video grid while not receiving, and RECEIVE_SCREEN when receiving.
        if (viewDependency?.isAiSummaryShowing() == true && !hasShareContent) {
            applyShareType(isShareStopped, shareType, ContentViewType.AI_SUMMARY, false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
        } else if (!isReceiveScreen) {
            if (isInFollow) {
                applyShareType(isShareStopped, shareType, ContentViewType.MAGIC_SHARE, false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            } else if (isWhiteBoardSharing) {
                applyShareType(isShareStopped, shareType, ContentViewType.WHITE_BOARD, isReceiveAS, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            } else if (isHostShareScreen) {
                applyShareType(isShareStopped, shareType, ContentViewType.HOST_SHARE_SCREEN, false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            } else {
                applyShareType(isShareStopped, shareType, ContentViewType.VIDEO_GRID, false, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
            }
        } else {
            applyShareType(isShareStopped, shareType, ContentViewType.RECEIVE_SCREEN, isReceiveAS, allowFloatSwitch, hasShareStartedOrStopped, switchWindowFromClick)
        }
    }

    /**
     * Reports speaker mode first, then decides the placement before re-deriving the layout.
     */
    override fun onUpdateView(
        isShareStopped: Boolean,
        shareType: ViewModeControl.ShareType,
        isShareStarted: Boolean,
        showInMain: Boolean,
        allowFloatSwitch: Boolean,
        hasShareStartedOrStopped: Boolean,
        switchWindowFromClick: Boolean
    ) {
        viewDependency?.let { dependency ->
            dependency.onViewModeUpdate(ViewModeControl.ViewMode.SPEAKER, dependency.getFocusEnabled() ?: false)
        }
        // Stopped and started together put the content in main; a started share puts it in main
        // unless showInMain; with neither flag the placement is kept.
        if (isShareStopped && isShareStarted) {
            isFloatWindowShowAs = true
        } else if (isShareStarted) {
            isFloatWindowShowAs = !showInMain
        }
        viewDependency?.prepareUpdate()
        updateViewByState(
            isShareStopped,
            shareType,
            isShareStarted && showInMain && shareType != ViewModeControl.ShareType.NONE,
            allowFloatSwitch,
            hasShareStartedOrStopped,
            switchWindowFromClick
        )
        // A received screen that restarted also collapses the float window when the receive
        // conditions in hideFloatForReceiveShare hold.
        if (isShareStopped && isShareStarted && shareType == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN) {
            hideFloatForReceiveShare()
        }
    }

    /**
     * The base style is hidden, with an offset of minus 32 dp converted to pixels on large screens
     * and 0 otherwise.
     */
    override fun getContentStyle(): SessionState {
        var state = super.getContentStyle()
        state.setShow(ShowPayload(false))
        val offset = if (ResolutionUtil.isLargeScreen()) {
            -VcCommonUtils.dpToPxInt(32)
        } else {
            0
        }
        state.setOffset(CountPayload(offset))

        // With no share and a summary known not to be showing the base style is returned; a null
        // dependency falls through. When share styling exists it replaces the whole state, offset
        // included.
        if (shareType == ViewModeControl.ShareType.NONE && viewDependency?.isAiSummaryShowing() == false) {
            return state
        }
        val styleInfo = viewDependency?.getShareContentStyle(toContentViewType(shareType))
        if (styleInfo != null) {
            state = SessionState(ShowPayload(false), styleInfo.getOffset(), styleInfo.getPadding())
        }
        return state
    }

    /**
     * True when share content or the AI summary fills the main area.
     */
    fun isFloatShowAs(): Boolean = isFloatWindowShowAs

    /** Closes the share content view: the windows let it go and the participants come back. */
    fun closeContentView() {
        releaseShareViews()
        isFloatWindowShowAs = false
        updateParticipantsView(true)
        shareType = ViewModeControl.ShareType.NONE
    }

    fun refreshFloatWindow() {
        floatWindow?.refresh()
    }

    /**
     * Moves content into main only when it is not there already; the swap stays blocked in the
     * HOST_SHARE_SCREEN case.
     */
    fun switchToFloatShowAs() {
        if (!isFloatWindowShowAs) {
            switchFloatAndMainWindowInner(false, false)
        }
    }

    fun pauseWindows() {
        floatWindow?.pause()
        mainWindow?.pause()
    }

    /**
     * The hint is shown only while a share is in the float window.
     */
    fun showFloatShareHint() {
        if (shareType != ViewModeControl.ShareType.NONE && !isFloatWindowShowAs) {
            floatWindow?.showShareHint()
        }
    }

    /**
     * Video state goes to the window that shows the participant: float when content is in main,
     * main otherwise.
     */
    fun onVideoStateChanged(isPause: Boolean) {
        if (isFloatWindowShowAs) {
            floatWindow?.onVideoStateChanged(isPause)
        } else {
            mainWindow?.refreshVideoState()
        }
    }

    /**
     * Swaps when isOpen equals isFloatWindowShowAs. Example: isOpen true with content already in
     * main swaps; isOpen true with content in float does not.
     */
    fun onShowASInMainWindow(isOpen: Boolean) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onShowASInMainWindow]", "open:$isOpen, mIsFloatWindowShowAs:$isFloatWindowShowAs")
        if (isOpen && isFloatWindowShowAs || !isOpen && !isFloatWindowShowAs) {
            updateWindowsForShareState(true, false)
        }
    }

    fun onVideoSizeChanged(participantId: String?, width: Int, height: Int) {
        mainWindow?.onVideoSizeChanged(participantId, width, height)
        floatWindow?.onVideoSizeChanged(participantId, width, height)
    }

    /**
     * Pads only. With no share and no AI summary both windows are rebuilt without padding;
     * otherwise only the participant window is rebound.
     */
    fun onParticipantsChanged() {
        Logger.logInfo(
            SpeakerModeViewControl.TAG, "[onParticipantsChanged]",
            ", mShareType=$shareType, mIsFloatWindowShowAs=$isFloatWindowShowAs"
        )
        if (!DeviceUtils2.isPad()) {
            return
        }
        if (shareType == ViewModeControl.ShareType.NONE && viewDependency?.isAiSummaryShowing() != true) {
            updateParticipantsView(false)
            return
        }
        if (isFloatWindowShowAs) {
            updateParticipantViewInFloatWindow()
        } else {
            updateParticipantViewInMainWindow()
        }
    }

    fun updateFloatStream(stream: VcByteStream?) {
        // Only the float window receives sub-stream messages; updateVideoStream feeds both
        // windows.
        floatWindow?.onSubStreamMessage(stream)
    }

    fun updateVideoStream(stream: VcByteStream?) {
        mainWindow?.onStreamMessage(stream)
        floatWindow?.onStreamMessage(stream)
    }

    fun updateSpeakerName(name: String?) {
        mainWindow?.updateName(name)
        floatWindow?.updateName(name)
    }

    fun clearSpeakingState() {
        floatWindow?.clearSpeakingState()
    }

    /**
     * Network state goes to the window that shows participants.
     */
    fun updateNetworkState(state: WeakNetworkStrategy.WeakNetworkState?) {
        if (isFloatWindowShowAs) {
            floatWindow?.updateNetworkState(state)
        } else {
            mainWindow?.updateNetworkState(state)
        }
    }

    fun updateParticipantInfo(participantId: String, focusedUser: Participant?) {
        floatWindow?.updateParticipant(participantId, focusedUser)
    }

    /**
     * Only in speaker mode, and only the participant window is told.
     */
    fun notifyVoiceModeChange() {
        if (viewDependency?.getViewMode() == ViewModeControl.ViewMode.SPEAKER) {
            Logger.logInfo(SpeakerModeViewControl.TAG, "[notifyVoiceModeChange]", "")
            if (isFloatWindowShowAs) {
                floatWindow?.onVoiceModeChanged()
            } else {
                mainWindow?.onVoiceModeChanged()
            }
        }
    }

    /**
     * Only in speaker mode and while show-as-in-main is closed; a null dependency stops it at
     * once.
     */
    override fun setOverlayVisible(isVisible: Boolean) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onHideNonVideo]", "isHide=$isVisible")
        val dependency = viewDependency ?: return
        if (dependency.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        val isShowAsOpen = viewDependency?.getMeeting()?.getModules()?.getShowAsInMain()?.isOpen() == true
        if (!isShowAsOpen) {
            switchWindowsIfHidden(false, false)
        }
    }

    /**
     * Only in speaker mode; with show-as-in-main open it continues only in AS display mode 1. The
     * float participant is rebound after any swap.
     */
    override fun setVisible(visible: Boolean) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onHideMe]", "isHideMe=$visible")
        if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        val isShowAsOpen = viewDependency?.getMeeting()?.getModules()?.getShowAsInMain()?.isOpen() == true
        if (isShowAsOpen && viewDependency?.getAsDisplayMode() != 1) {
            return
        }
        switchWindowsIfHidden(false, false)
        updateParticipantViewInFloatWindow()
    }

    /**
     * With no share and no AI summary, focus on self keeps the float window visible and shows the
     * focus there; focus on someone else hides it and shows the focus in main. With content, the
     * participant window gets the focus.
     */
    override fun onFocusUpdate(user: DravinixUser?) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onFocusUpdate]", "")
        if (shareType == ViewModeControl.ShareType.NONE && viewDependency?.isAiSummaryShowing() != true) {
            if (ParticipantUtil.isSelf(user)) {
                floatContainer?.let { ViewFragmentUtils.setVisible(it) }
                updateParticipantViewInMainWindow()
                updateFocusViewInFloatWindow(user)
                return
            }
            floatContainer?.let { ViewFragmentUtils.setGone(it) }
            updateFocusViewInMainWindow(user)
            return
        }
        floatContainer?.let { ViewFragmentUtils.setVisible(it) }
        if (isFloatWindowShowAs) {
            updateFocusViewInFloatWindow(user)
        } else {
            updateFocusViewInMainWindow(user)
        }
    }

    override fun onFocusStart(user: DravinixUser?) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onFocusStart]", "")
        // Set before any binding, because the participant helpers read isInFocus when choosing
        // whether a pinned participant may take the main window.
        isInFocus = true
        if (shareType == ViewModeControl.ShareType.NONE && viewDependency?.isAiSummaryShowing() != true) {
            if (ParticipantUtil.isSelf(user)) {
                floatContainer?.let { ViewFragmentUtils.setVisible(it) }
                updateParticipantViewInMainWindow()
                updateFocusViewInFloatWindow(user)
                return
            }
            floatContainer?.let { ViewFragmentUtils.setGone(it) }
            updateFocusViewInMainWindow(user)
            return
        }
        floatContainer?.let { ViewFragmentUtils.setVisible(it) }
        if (isFloatWindowShowAs) {
            updateFocusViewInFloatWindow(user)
        } else {
            updateFocusViewInMainWindow(user)
        }
    }

    override fun onFocusStop(viewMode: ViewModeControl.ViewMode) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onFocusStop]", "mIsInFocus=$isInFocus")
        // Cleared first, so updateParticipantViewInMainWindow may pick the pinned participant
        // again.
        isInFocus = false
        floatContainer?.let { ViewFragmentUtils.setVisible(it) }
        if (shareType == ViewModeControl.ShareType.NONE && viewDependency?.isAiSummaryShowing() != true) {
            updateParticipantViewInMainWindow()
            updateParticipantViewInFloatWindow()
            return
        }
        if (isFloatWindowShowAs) {
            updateParticipantViewInFloatWindow()
        } else {
            updateParticipantViewInMainWindow()
        }
    }

    override fun updateHostFocus(user: DravinixUser?) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[updateHostFocus]", "")
        // With no share and focus on self, the focus goes to the window the participant helpers
        // would not fill; if self is also the speaker, the other window is rebound too.
        if (shareType == ViewModeControl.ShareType.NONE && ParticipantUtil.isSelf(user)) {
            if (ParticipantUtil.isSelf(user)) {
                if (isFloatWindowShowAs) {
                    updateFocusViewInMainWindow(user)
                    if (ParticipantUtil.isSameUser(viewDependency?.getSpeakerParticipant(), user)) {
                        updateParticipantViewInFloatWindow()
                    }
                } else {
                    updateFocusViewInFloatWindow(user)
                    if (ParticipantUtil.isSameUser(viewDependency?.getSpeakerParticipant(), user)) {
                        updateParticipantViewInMainWindow()
                    }
                }
            }
        } else if (isFloatWindowShowAs) {
            updateFocusViewInFloatWindow(user)
        } else {
            updateFocusViewInMainWindow(user)
        }
    }

    override fun onContentAttached() {
        super<InMeetingViewModeView>.onContentAttached()
        // A MAGIC_SHARE in the float window is shown again after the content is attached.
        if (!isFloatWindowShowAs && shareType == ViewModeControl.ShareType.MAGIC_SHARE) {
            getOrCreateFloatWindow(true)?.showShareContent(ContentViewType.MAGIC_SHARE, viewDependency)
        }
    }

    /**
     * MAGIC_SHARE drops its container and content view; other types clear the window that holds
     * the content.
     */
    override fun onShareStop(newShareType: ViewModeControl.ShareType) {
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onShareStop]", "current share type: $newShareType")
        if (newShareType == ViewModeControl.ShareType.MAGIC_SHARE) {
            calveTorContainer?.let { ApiProxy.removeAllViews(it) }
            rootContainer?.let { ApiProxy.removeView(it, calveTorContainer) }
            calveTorContainer = null
            viewDependency?.releaseContentView(ContentViewType.MAGIC_SHARE)
        } else if (isFloatWindowShowAs) {
            mainWindow?.destroy()
        } else {
            floatWindow?.removeShareContent(toContentViewType(newShareType))
        }
    }

    override fun shouldHideControlBar(): Boolean {
        // For MAGIC_SHARE the bar hides only when the base agrees, the feature switch is on, and
        // the device is a pad or the screen is in portrait.
        return if (shareType == ViewModeControl.ShareType.MAGIC_SHARE) {
            super.shouldHideControlBar() &&
                FeatureSwitches.isEnabled("dravinix.meeting.android.ms.hide_controlbar") &&
                (DeviceUtils2.isPad() || !isScreenLandscape)
        } else {
            super.shouldHideControlBar()
        }
    }

    /**
     * GRID mode hides the MAGIC_SHARE and AI containers as INVISIBLE (4), which keeps their layout
     * space, and reports CalveTor as not in main.
     */
    override fun onViewModeChanged(viewMode: ViewModeControl.ViewMode) {
        if (viewMode == ViewModeControl.ViewMode.GRID) {
            viewDependency?.setCalveTorInMain(false)
            calveTorContainer?.let { ViewFragmentUtils.setInvisible(it) }
            setAiSummaryVisibility(4)
        }
    }

    override fun onImmersedBoundsChanged(bounds: ImmersedBounds?) {
        updateContentPadding(bounds)
    }

    /**
     * Null and NONE both map to VIDEO_GRID.
     */
    override fun getContentViewType(): ContentViewType = when (shareType) {
        ViewModeControl.ShareType.HOST_SHARE_SCREEN -> ContentViewType.HOST_SHARE_SCREEN
        ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN -> ContentViewType.RECEIVE_SCREEN
        ViewModeControl.ShareType.WHITE_BOARD -> ContentViewType.WHITE_BOARD
        ViewModeControl.ShareType.MAGIC_SHARE -> ContentViewType.MAGIC_SHARE
        else -> ContentViewType.VIDEO_GRID
    }

    /**
     * Removes every view this control added; rootContainer is cleared only after the removals that
     * use it. The MAGIC_SHARE container stays while shareType is MAGIC_SHARE.
     */
    override fun releaseViews() {
        super.releaseViews()
        mainWindow?.destroy()
        mainWindow = null
        floatWindow?.release()
        floatWindow = null
        backgroundContainer?.let { ApiProxy.removeAllViews(it) }
        rootContainer?.let { ApiProxy.removeView(it, backgroundContainer) }
        backgroundContainer = null
        floatContainer?.let { ApiProxy.removeAllViews(it) }
        rootContainer?.let { ApiProxy.removeView(it, floatContainer) }
        floatContainer = null
        if (shareType != ViewModeControl.ShareType.MAGIC_SHARE) {
            calveTorContainer?.let { ApiProxy.removeAllViews(it) }
            rootContainer?.let { ApiProxy.removeView(it, calveTorContainer) }
            calveTorContainer = null
        }
        rootContainer = null
        // Removes the observeForever observer, which would otherwise keep running after the views
        // are gone.
        liveDataObserver?.let { observer ->
            viewDependency?.getMeeting()?.getInfoModel()?.getShareStateLiveData()?.removeObserver(observer)
        }
    }

    /**
     * Also tells BigContentEventSignal subscribers that no content fills main, and unregisters the
     * folding listener added in attachContentView.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseViews()
        viewDependency?.getMeeting()?.let { meeting ->
            meeting.getDataCenter().getParticipantData()?.removeListener(this)
        }
        viewDependency?.getModuleEvent(BigContentEventSignal::class.java)?.send(false)
        getMeetingViewHost()?.getService(FoldingService::class.java)?.removeListener(foldingListener)
    }

    /**
     * Both windows follow the immersed change, then the padding is recalculated.
     */
    override fun onLayoutImmersed(composer: ImmersedComposer) {
        mainWindow?.onLayoutImmersed(composer)
        floatWindow?.getImmersedHelper()?.onLayoutImmersed(composer)
        updateContentPadding()
    }

    override fun onLayoutNonImmersed() {
        mainWindow?.onLayoutNonImmersed()
        floatWindow?.getImmersedHelper()?.onLayoutNonImmersed()
        updateContentPadding()
    }

    /**
     * The float layout helper learns the new orientation before the optional phone collapse, and
     * updateSpeakerLayout then stores it in isScreenLandscape.
     */
    override fun onOrientation(isLandscape: Boolean, shouldRelayoutFloatWindow: Boolean) {
        super.onOrientation(isLandscape, shouldRelayoutFloatWindow)
        floatWindow?.getLayoutHelper()?.updateOrientation(isLandscape)
        if (OrientationConfig.shouldCollapseFloatWindow()) {
            collapseFloatWindowOnRotate()
        }
        updateSpeakerLayout(isLandscape, shouldRelayoutFloatWindow)
    }

    /**
     * Only in speaker mode, with a meeting and hide-self on; with show-as-in-main open it
     * continues only in AS display mode 1.
     */
    override fun onParticipantSizeChanged() {
        if (viewDependency?.getViewMode() != ViewModeControl.ViewMode.SPEAKER) {
            return
        }
        if (viewDependency?.getMeeting() == null) {
            return
        }
        if (viewDependency?.isHideSelfEnabled() != true) {
            return
        }
        val isShowAsOpen = viewDependency?.getMeeting()?.getModules()?.getShowAsInMain()?.isOpen() == true
        if (isShowAsOpen && viewDependency?.getAsDisplayMode() != 1) {
            return
        }
        switchWindowsIfHidden(false, false)
        updateParticipantViewInFloatWindow()
    }

    override fun onPresenterCreate() {
        viewDependency?.attachView(this)
    }

    /**
     * A null dependency counts as enabled here. Only in speaker mode the padding is recomputed,
     * and a received screen's float window is collapsed.
     */
    override fun onSketchClosed() {
        if (viewDependency?.getShareContentEnabled() != false) {
            if (viewDependency?.getViewMode() == ViewModeControl.ViewMode.SPEAKER) {
                updateContentPadding(null)
                val type = shareType
                if (type != null && type == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN) {
                    floatWindow?.collapse()
                }
            }
        }
    }

    /**
     * Same guards as onSketchClosed, but only the padding is recomputed.
     */
    override fun onSketchLoadFinished() {
        if (viewDependency?.getShareContentEnabled() != false) {
            if (viewDependency?.getViewMode() == ViewModeControl.ViewMode.SPEAKER) {
                updateContentPadding(null)
            }
        }
    }

    /**
     * Forwards start and stop to the float window only; the main window is not told.
     */
    override fun onStart() {
        super.onStart()
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onStart]", "")
        floatWindow?.onStart()
    }

    override fun onStop() {
        super.onStop()
        Logger.logInfo(SpeakerModeViewControl.TAG, "[onStop]", "")
        floatWindow?.onStop()
    }
}
