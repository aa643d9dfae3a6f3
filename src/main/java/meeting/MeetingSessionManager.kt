/*
 * Process-wide singleton that builds meeting sessions, keeps them by session id and tracks the
 * current one, mirroring each step into session.MeetingSessionManager, imported as
 * MeetingContexts. createMeeting registers a new session's services and models, records it in both
 * registries and only then makes it current. finishMeeting drops the session, stops its battery
 * monitor, destroys its thermal presenter, removes its component context and clears it as current
 * wherever it was.
 */
package meeting

import com.ss.android.vc.meeting.module.root.AiInterpretationControl
import com.ss.android.vc.meeting.module.root.LanguageControl
import inmeeting.change.InMeetingChangeDataProcessor
import app.fragment.presenter.RtcEventCallbacks
import app.fragment.presenter.CallerInfo
import app.fragment.presenter.MeetingSession
import com.ss.android.vc.meeting.module.MeetingRootViewControl
import com.ss.android.vc.meeting.module.VCRootViewControl
import app.meeting.service2.MeetingAttributeService
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamService
import app.vc.volume.AudioVolumeIndicatorModel
import voice.mode.VoiceModeService
import statistics.intercept.StatisticsService
import app.meeting.service.MeetingEventListeners
import thermal.ThermalPresenter
import thermal.ThermalPresenterImpl
import volume.indicator.VolumeIndicatorExport
import java.util.UUID
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.android.vc.meeting.module.bottombar.MeetingBottomBar
import vc.bottombar.MeetingBottomBarModel
import vc.bottombar.MeetingBottomBarModelImpl
import vc.bottombar.MeetingBottomBarView
import vc.dialog.FullDialogController
import vc.dialog.FullDialogModel
import vc.dialog.FullDialogPresenter
import session.MeetingSessionManager as MeetingContexts
import java.util.concurrent.ConcurrentHashMap

/**
 * Creates and holds this device's meeting sessions, and which one is current: the meeting's files
 * get their session here (`MeetingSessionManager.getInstance().getCurrentMeeting()`).
 */
class MeetingSessionManager private constructor() {
    /**
     * Keyed by the random session id, not the meeting id, so getSessionByMeetingId has to scan the
     * values.
     */
    private val sessions = ConcurrentHashMap<String, MeetingSession>()

    /**
     * Volatile so that a session made current on one thread is seen by readers on other threads.
     */
    @Volatile
    private var currentMeeting: MeetingSession? = null

    /** The session of the meeting in progress, or null when there is none. */
    fun getCurrentMeeting(): MeetingSession? = currentMeeting

    /** Starts a session for [videoChat] and makes it the current one. */
    fun createMeeting(videoChat: VideoChat?): MeetingSession {
        // A random UUID, so no two sessions share an id, even for the same VideoChat or a null
        // one.
        val session = MeetingSessionImpl(UUID.randomUUID().toString(), videoChat)
        // Each putService replaces any earlier service of the same class and registers it with the
        // session's MeetingServiceImpl. Services that take the session receive it before it is
        // current anywhere.
        session.putService(MeetingAttributeService::class.java, MeetingAttributeService(session))
        session.putService(MeetingStreamService::class.java, MeetingStreamService())
        session.putService(VoiceModeService::class.java, VoiceModeService(session))
        session.putService(StatisticsService::class.java, StatisticsService(session))
        session.putService(MeetingEventListeners::class.java, MeetingEventListeners())
        session.putService(RtcEventCallbacks::class.java, RtcEventCallbacks())
        // Who rings this user in the session, and the root of the meeting's views its routers look in.
        session.putService(CallerInfo::class.java, CallerInfo())
        // Registered under the VCRootViewControl interface, so getService for that interface finds
        // it by exact key.
        session.putService(VCRootViewControl::class.java, MeetingRootViewControl())
        // The participants' weak-network states and the webinar's name plates, as the speaker mode reads them.
        session.putService(com.ss.android.vc.meeting.module.connection.connectstate.ConnectionStateControl::class.java,
            com.ss.android.vc.meeting.module.connection.connectstate.ConnectionStateControl())
        session.putService(com.ss.vc.core.inmeeting.model.meetingdata.MeetingData::class.java,
            com.ss.vc.core.inmeeting.model.meetingdata.MeetingData(com.ss.android.vc.meeting.model.WebinarModel()))
        session.putService(com.ss.android.vc.meeting.model.ParticipantListeners::class.java,
            com.ss.android.vc.meeting.model.ParticipantListeners())
        session.putService(com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager::class.java,
            com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager())
        session.putService(app.meeting.service.AudioStateHolder::class.java, app.meeting.service.AudioStateHolder())
        // The speaker mode's big content: its control hears the meeting's speakers, streams and network.
        session.putService(speakermode.BigContentView::class.java, speakermode.SpeakerModePresenter(session))
        // The thermal control watches the meeting's CPU use and says when to lower its load.
        session.putService(ThermalPresenter::class.java, ThermalPresenterImpl(session).also { it.onPresenterCreate() })
        // One model serves twice: under the STATE_PROVIDER symbol in the model container, and as
        // the VolumeIndicatorExport service.
        val volumeModel = AudioVolumeIndicatorModel(session.getMeetingService())
        session.getModelContainer().putModel(VolumeIndicatorExport.STATE_PROVIDER.symbol(), volumeModel)
        session.putService(VolumeIndicatorExport::class.java, volumeModel)
        // The meeting's full-screen dialogs: their view model finds the presenter under the controller's symbol.
        session.getModelContainer().putModel(FullDialogController.logger,
            FullDialogPresenter(session.getMeetingService(), FullDialogModel(session.getModelContainer())))
        // The meeting's bottom bar, and its model that the screen's actions go through.
        session.putService(BottomBarControl::class.java, MeetingBottomBar(session))
        // Keyed by the bottom bar view's logger, in the same container that
        // MeetingBottomBarModelImpl is given.
        session.getModelContainer().putModel(MeetingBottomBarView.getLogger(),
            MeetingBottomBarModel(session.getMeetingService(), MeetingBottomBarModelImpl(session.getModelContainer())))
        // The meeting's languages, its AI interpretation, and the processor of the local participant's changes.
        session.putService(LanguageControl::class.java, MeetingLanguageState())
        session.putService(AiInterpretationControl::class.java, MeetingAiInterpretationState())
        session.putService(InMeetingChangeDataProcessor::class.java, InMeetingChangeDataProcessor())
        // The meeting's view models find the session by the user and the id it was created under.
        MeetingContexts.getInstance()
            .putMeetingComponentContext(session.getUserId(), session.getCreatingId(), session)
        sessions[session.getSessionId()] = session
        // Made current only after every service and model is in place. Any earlier current session
        // stays in sessions until finishMeeting is called for it.
        currentMeeting = session
        MeetingContexts.getInstance().setCurrentMeeting(session)
        return session
    }

    /**
     * A null or unknown id gives null.
     */
    fun getSession(sessionId: String?): MeetingSession? = sessionId?.let { sessions[it] }

    /** The session of the meeting [meetingId], or null. */
    fun getSessionByMeetingId(meetingId: String): MeetingSession? = sessions.values.firstOrNull { it.meetingId == meetingId }

    /** Ends the session: it is dropped, and is no longer current. */
    fun finishMeeting(session: MeetingSession) {
        // For a session not in the map this is a no-op, and the remaining steps still run.
        sessions.remove(session.getSessionId())
        // On a MeetingSessionImpl, the lazy monitor is created here if nothing used it before.
        session.batteryMonitor.stop()
        // Only MeetingSessionImpl gets the thermal and context cleanup; other MeetingSession types
        // skip both.
        if (session is MeetingSessionImpl) {
            session.getService(ThermalPresenter::class.java)?.onDestroy()
            MeetingContexts.getInstance()
                .removeMeetingComponentContext(session.getUserId(), session.getCreatingId())
        }
        // Identity check: finishing a session that is not current leaves the current one alone.
        if (currentMeeting === session) currentMeeting = null
        // Checked separately, since the other registry may hold a different current session.
        if (MeetingContexts.getInstance().getCurrentMeeting() === session) MeetingContexts.getInstance().setCurrentMeeting(null)
    }

    companion object {
        /**
         * Created eagerly when the companion loads; the private constructor makes this the only
         * instance.
         */
        private val INSTANCE = MeetingSessionManager()

        @JvmStatic
        fun getInstance(): MeetingSessionManager = INSTANCE
    }
}
