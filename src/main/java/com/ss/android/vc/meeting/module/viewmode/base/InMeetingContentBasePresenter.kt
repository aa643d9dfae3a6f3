/*
 * Acts as both a view mode's presenter and the dependency its content asks, reading every answer
 * afresh from the meeting session at call time. All share queries go through shareType from the
 * session's ViewModeControl. The show-as-in-main module holds where the active speaker sits:
 * onShowAsChanged and the share setters write it, and getPreferVideoInMain reads it. Only two
 * flags are the presenter's own: speaker-muted, and whether a released received screen should come
 * back. Without a session the queries answer null, false or NONE, and the commands do nothing.
 */
package com.ss.android.vc.meeting.module.viewmode.base

import android.graphics.Rect
import android.view.View
import app.fragment.presenter.MeetingComponents
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.framework.ui.immersed.ImmersedComposer
import com.ss.android.vc.meeting.model.isLocalScreenShare
import com.ss.android.vc.meeting.module.base.content.ContentViewType
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.meeting.module.mvp.MeetingPresenter
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView
import com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.utils.ParticipantUtil
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import event.payload2.SessionState

/**
 * Joins a view mode's control, content view and router, and is the content's dependency: it answers
 * the content from the meeting session (what is shared, who speaks, is focused or is this device,
 * the layout settings) and writes back the view-mode state the content shows.
 */
abstract class InMeetingContentBasePresenter<C : MeetingControl<*, *>, V : InMeetingContentBaseViewControl<*>, R : ViewModeBaseControl>(
    control: C,
    viewControl: V,
    router: R,
) : MeetingPresenter<C, V, R>(control, viewControl, router), ContentDependency {
    /**
     * Written by setSpeakerMuted, which the content's onRecordingChanged handler calls, and read
     * only through isSpeakerMuted; it starts false.
     */
    private var speakerMuted = false

    /** A received screen was let go with its state kept: the next update shows it again. */
    private var shareScreenKept = false

    /**
     * Null when the meeting service or its context is missing, and that null is what gives every
     * other query its empty answer.
     */
    override fun getSession(): MeetingSession? = meetingService?.meetingContext

    /** Writes the mode and whether the share content shows into the meeting's view-mode control. */
    override fun setViewModeState(viewMode: ViewModeControl.ViewMode?, isSharing: Boolean) {
        // After this the status is a real Boolean, so readers no longer see the unset null; the
        // mode itself may be written as null.
        val viewModeControl = getSession()?.viewModeControl ?: return
        viewModeControl.viewMode = viewMode
        viewModeControl.status = isSharing
    }

    override fun setSpeakerMuted(muted: Boolean) {
        speakerMuted = muted
    }

    val isSpeakerMuted: Boolean get() = speakerMuted

    /**
     * Example: RECEIVE_SHARED_SCREEN makes isReceiveScreen and isReceivingShare true and
     * isSharingScreen false. With no session every share check sees NONE and answers false.
     */
    private val shareType: ViewModeControl.ShareType
        get() = getSession()?.viewModeControl?.shareType ?: ViewModeControl.ShareType.NONE

    /**
     * Null without a session or a root control; its callers use safe calls, so showing or hiding
     * the panel then does nothing.
     */
    private fun receiveScreen(): ReceiveScreenView? = getSession()?.vcRootControl?.receiveScreenControl

    // The meeting as the speaker layout reads it.

    val meetingId24: String? get() = getSession()?.meetingId

    /** Only the host may let people in. */
    val isMeetingLocked: Boolean get() = getSession()?.videoChat?.videoChatSettings?.isLocked == true

    val selfParticipant: Participant? get() = getLocalParticipant()

    /** This device has joined with its camera unmuted. */
    val isCameraOn: Boolean get() = getLocalParticipant()?.participantSettings?.isCameraMuted == false

    /**
     * The same as isSharingScreen: true only for HOST_SHARE_SCREEN.
     */
    val isLocalSharing: Boolean get() = isSharingScreen()

    /**
     * Comparing with false makes an unknown service read as mic off.
     */
    val isMicOn: Boolean get() = meetingService?.isMicMuted == false

    val isRecording4: Boolean get() = meetingService?.isRecording == true

    /** Whether the shared content is being annotated now; null without a meeting. */
    val isSketchOn2: Boolean? get() = meetingService?.annotationBar?.isActive()

    override fun isEncrypted(): Boolean = meetingService?.isEncrypted == true

    // The view, the layout and the meeting's mode.

    /** The presenter holds its view control from the start: the view has nothing more to hand. */
    override fun attachView(view: ViewModeView?) {}

    /** The meeting's share state is read afresh by each query, so nothing is cached to drop. */
    override fun prepareUpdate() {}

    /** The layout tells which mode it drew; the meeting's mode stays as the user or the meeting set it. */
    override fun onViewModeUpdate(viewMode: ViewModeControl.ViewMode?, isFocus: Boolean) {}

    /**
     * The router decides what the switch does; with no router the request is dropped.
     */
    override fun switchViewMode(viewMode: ViewModeControl.ViewMode?, isByUser: Boolean) {
        router?.switchViewModeByInitiative(viewMode, isByUser)
    }

    /**
     * The module stores the flag, so getPreferVideoInMain reads back whatever was written last,
     * whether from here or from the share setters below.
     */
    override fun onShowAsChanged(isAsInMain: Boolean, isByUser: Boolean) {
        getSession()?.modules?.showAsInMain?.setOpen(isAsInMain, isByUser)
    }

    /** No setting of the meeting swaps hidden float participants for the share: the layout's own rule holds. */
    override fun getAsDisplayMode(): Int? = null

    override fun getFocusEnabled(): Boolean? = getSession()?.meetingModules?.cyteVanControl?.hasCyteVan()

    override fun getFocusUser(): DravinixUser? = getSession()?.meetingModules?.cyteVanControl?.focusUser

    override fun getLocalParticipant(): Participant? = getSession()?.participantModule?.participantStore?.localParticipant

    /**
     * The same active speaker that ViewModeCoordinator.mainSpeaker reads, from the session's
     * ViewModeActiveSpeakerManager service.
     */
    override fun getSpeakerParticipant(): Participant? =
        getSession()?.getService(ViewModeActiveSpeakerManager::class.java)?.activeSpeaker

    /** The participant the host pins for everyone (the focus video). */
    override fun getPinnedParticipant(): Participant? = ParticipantUtil.getFocusParticipant(getSession())

    /** The active speaker keeps the main window while something is shared. */
    override fun getPreferVideoInMain(): Boolean? = getSession()?.modules?.showAsInMain?.isOpen()

    /** Share content shows in every mode while there is a meeting. */
    override fun getShareContentEnabled(): Boolean? = getSession() != null

    /**
     * A safe cast: a session that is not also a MeetingComponents gives null.
     */
    override fun getUserComponentContext(): MeetingComponents? = getSession() as? MeetingComponents

    override fun <T> getModuleEvent(eventClass: Class<T>): T? = getSession()?.getService(eventClass)

    override fun isHideSelfEnabled(): Boolean? = getSession()?.viewModeControl?.isHideSelf

    override fun isHideNonVideoEnabled(): Boolean? = getSession()?.viewModeControl?.isHideNonVideo

    /** No module of the meeting shows company info over the content. */
    override fun isShowCompanyInfo(): Boolean = false

    /**
     * Null without a session or without a model under MyAIModel2's key.
     */
    override fun isAiSummaryShowing(): Boolean? =
        (getSession()?.modelContainer?.getModel(MyAIModel2.key()) as MyAIModel2?)?.isSummaryActive()

    /** The layout reports the summary's visibility; the assistant's summary state is its own. */
    override fun setAiSummaryVisible(visible: Boolean) {}

    /**
     * Both flags are ignored: the call always takes the speaker out of the main window, and marks
     * the move as not made by the user.
     */
    override fun showAiSummaryInMain(isShareStopped: Boolean, isHostOrReceiveAS: Boolean) {
        onShowAsChanged(false, false)
    }

    // What is shared.

    override fun isReceiveScreen(): Boolean = shareType == ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN

    /**
     * Counts every share from someone else: MAGIC_SHARE and WHITE_BOARD answer true, as a received
     * screen does.
     */
    override fun isReceivingShare(): Boolean =
        shareType != ViewModeControl.ShareType.NONE && shareType != ViewModeControl.ShareType.HOST_SHARE_SCREEN

    override fun isSharingScreen(): Boolean = shareType == ViewModeControl.ShareType.HOST_SHARE_SCREEN

    /** This user shares a screen from another of their devices. */
    override fun isProjectingScreen(): Boolean {
        // No share info answers false. Without a user id nobody counts as the sharer, and a share
        // that isLocalScreenShare marks as this device's answers false.
        val info = getSession()?.screenShareInfo ?: return false
        val userId = DependencyProvider.getUserId()
        return userId.isNotEmpty() && info.sharerUserId == userId && !isLocalScreenShare(info)
    }

    override fun isWhiteBoardSharing(): Boolean = shareType == ViewModeControl.ShareType.WHITE_BOARD

    /**
     * Either the share type is magic share or a follow strategy is active. So closeCalveTor alone
     * does not end follow while the type stays MAGIC_SHARE.
     */
    override fun isInFollow(): Boolean =
        shareType == ViewModeControl.ShareType.MAGIC_SHARE || meetingService?.followState?.hasActiveStrategy() == true

    override fun isSketchSupported(): Boolean = meetingService?.annotationBar?.isEnabled() == true

    override fun showShareScreen() {
        receiveScreen()?.setPanelVisible(true)
    }

    /**
     * Example: releaseContentView(RECEIVE_SCREEN, true) while a screen is received makes this
     * true. Once the share type changes it answers false, even though the flag stays set.
     */
    override fun shouldRestoreShareScreen(): Boolean = shareScreenKept && isReceiveScreen()

    override fun restoreShareScreen() {
        // The flag is cleared first, so a second check answers false and the panel comes back once
        // per kept release.
        shareScreenKept = false
        showShareScreen()
    }

    /** A shared whiteboard draws in the content the layout places; nothing else is to show. */
    override fun showWhiteBoard() {}

    /**
     * The setter names the share's place and onShowAsChanged the speaker's, hence the inversion:
     * the share in the main window means the speaker out of it.
     */
    override fun setScreenShareInMain(inMain: Boolean) = onShowAsChanged(!inMain, false)

    override fun setWhiteBoardInMain(inMain: Boolean) = onShowAsChanged(!inMain, false)

    override fun isCalveTorScreen(): Boolean = shareType == ViewModeControl.ShareType.MAGIC_SHARE

    /** The followed document opens in the content the layout places; nothing is to prepare. */
    override fun prepareCalveTor() {}

    /** Follow ends: the meeting's follow strategy stops. */
    override fun closeCalveTor() {
        // Only the strategy is cleared; the share type stays as it is.
        meetingService?.followState?.activeStrategy = null
    }

    /** Whether the followed document takes input is the follow module's own state. */
    override fun setCalveTorActive(active: Boolean) {}

    override fun setCalveTorInMain(inMain: Boolean) = onShowAsChanged(!inMain, false)

    // The content views.

    /** The received screen's panel, when the meeting's receive-screen module is a view; no other content has one. */
    override fun getContentView(type: ContentViewType?): View? =
        if (type == ContentViewType.RECEIVE_SCREEN) receiveScreen() as? View else null

    /**
     * Other content types have no view here and are ignored. A release without keepState clears
     * any kept state from before, and the panel hides either way.
     */
    override fun releaseContentView(type: ContentViewType?, keepState: Boolean) {
        if (type != ContentViewType.RECEIVE_SCREEN) return
        shareScreenKept = keepState
        receiveScreen()?.setPanelVisible(false)
    }

    /** Share content takes the mode's own style. */
    override fun getShareContentStyle(type: ContentViewType?): SessionState? = null

    /** The content views fill what the layout gives them: insets, immersion and orientation need no more. */
    override fun applyContentInsets(type: ContentViewType?, insets: Rect?) {}

    override fun applyImmersed(type: ContentViewType?, composer: ImmersedComposer?) {}

    override fun clearImmersed(type: ContentViewType?) {}

    override fun onContentOrientationChanged(type: ContentViewType?, isLandscape: Boolean, relayoutFloatWindow: Boolean) {}
}
