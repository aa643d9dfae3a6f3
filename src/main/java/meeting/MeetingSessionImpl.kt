/*
 * Holds what one meeting session owns: its VideoChat, falling back to the linked reference session
 * for the id and chat. It also holds a class-keyed service map mirrored into a MeetingServiceImpl,
 * a model container seeded with AI, webinar, roll-call and follow-content models, the module
 * objects, and a listener list that the update methods fan out to. Properties initialize in
 * declaration order, so the init block and webinarModule rely on the fields declared above them. A
 * screen-share change also sets the view mode's share type.
 */
package meeting

import app.fragment.presenter.MeetingComponents
import app.fragment.presenter.MeetingSession
import app.meeting.service.MeetingServiceImpl
import app.rtc.perf.PerfAdjustMonitor
import com.ss.android.vc.dependency.AppContextProvider
import com.ss.android.vc.meeting.module.receiver.VcBatteryMonitor
import com.ss.android.vc.usercomponent.ForegroundUser
import com.ss.android.vc.entity.VideoChat
import com.ss.android.vc.entity.VideoChatInMeetingInfo
import com.ss.android.vc.meeting.model.ScreenShareInfo
import com.ss.android.vc.meeting.model.isLocalScreenShare
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.topbar.TopBarController
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2
import com.ss.android.vc.entity.IntelligentMeetingSetting
import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import com.ss.vc.core.inmeeting.module.myai.MyAIModel2
import com.ss.vc.core.inmeeting.module.webinar.IWebinarModel
import com.ss.vc.core.inmeeting.module.webinar.WebinarModel
import com.ss.vc.meeting.framework.meeting.DisplayMode
import meeting.modules.CustomParticipantOrder
import meeting.modules.InMeetingModules
import meeting.modules.MeetingModules
import meeting.modules.ParticipantModule
import meeting.modules.WebinarModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The program's meeting session: one meeting that this device joins, with the services its modules
 * register on it and the listeners of its data. [MeetingSessionManager] creates it and hands it on.
 * The RTC engine under a meeting is a host and is not held here.
 */
class MeetingSessionImpl(
    private val sessionId: String,
    private var videoChat: VideoChat?,
    private var refMeeting: MeetingSession? = null,
) : MeetingSession, MeetingComponents {
    /**
     * Its shareType is kept in step by setScreenShareInfo.
     */
    private val viewModeControl = ViewModeControl()
    /**
     * Keyed by the exact class given to putService; a ConcurrentHashMap, so reads and writes from
     * different threads need no lock.
     */
    private val services = ConcurrentHashMap<Class<*>, Any>()
    /**
     * Copy-on-write: each notification walks a snapshot, so a listener may add or remove listeners
     * while it is being called.
     */
    private val dataListeners = CopyOnWriteArrayList<MeetingDataListener2>()
    private var displayMode: DisplayMode = DisplayMode.NORMAL
    /**
     * The session is idle from the start when created without a VideoChat.
     */
    private var idle = videoChat == null

    override fun getMeetingContext(): MeetingSession = this

    /**
     * This session's own chat id wins. Without an own chat it uses the reference session's id, and
     * it returns null when neither exists.
     */
    override fun getMeetingId(): String? = videoChat?.id ?: refMeeting?.meetingId

    override fun getSessionId(): String = sessionId

    /**
     * Same fallback as getMeetingId: the session's own chat first, then the reference session's
     * chat.
     */
    override fun getVideoChat(): VideoChat? = videoChat ?: refMeeting?.videoChat

    /** The meeting this session now takes part in; a null meeting leaves the session idle. */
    fun setVideoChat(videoChat: VideoChat?) {
        this.videoChat = videoChat
        // Resets idle to match the new chat, overriding any earlier setIdle.
        idle = videoChat == null
    }

    override fun getViewModeControl(): ViewModeControl = viewModeControl

    /**
     * Seeded with a MyAIModel2 and a WebinarModel under their keys; webinarModule reads the latter
     * back from here.
     */
    private val modelContainer = MeetingModelContainer().apply {
        putModel(MyAIModel2.key(), MyAIModel2())
        putModel(IWebinarModel.key(), WebinarModel())
    }

    override fun getModelContainer(): MeetingModelContainer = modelContainer

    private val participantModule = ParticipantModule()
    private val inMeetingModules = InMeetingModules()
    private val meetingModules = MeetingModules()
    private val customParticipantOrder = CustomParticipantOrder()

    override fun getParticipantModule(): ParticipantModule = participantModule

    override fun getInMeetingModules(): InMeetingModules = inMeetingModules

    /**
     * Runs after modelContainer and inMeetingModules exist, because they are declared above it;
     * moved above them, this block would see them uninitialized.
     */
    init {
        // The view modes read the roll call and the followed content from the model container.
        modelContainer.putModel(meeting.modules.RollCallModel::class.java, inMeetingModules.rollCallModel)
        modelContainer.putModel(
            com.ss.vc.core.inmeeting.module.follow.model.IFollowContentModel.companion.getModelKey(),
            com.ss.vc.core.inmeeting.module.follow.model.FollowContentModel()
        )
    }

    override fun getMeetingModules(): MeetingModules = meetingModules

    private val infoModel = app.fragment.presenter.MeetingInfoModel()

    override fun getInfoModel(): app.fragment.presenter.MeetingInfoModel = infoModel

    override fun getCustomParticipantOrder(): CustomParticipantOrder = customParticipantOrder

    /**
     * Reads from the container on each call, so replacing the IWebinarModel entry changes what it
     * returns.
     */
    private val webinarModule = WebinarModule(modelContainer)

    override fun getWebinarModule(): WebinarModule = webinarModule

    override fun getDisplayMode(): DisplayMode = displayMode

    fun setDisplayMode(mode: DisplayMode) {
        displayMode = mode
    }

    /**
     * Volatile because the setter and the getter may run on different threads without a lock.
     */
    @Volatile
    private var screenShareInfo: ScreenShareInfo? = null

    override fun getScreenShareInfo(): ScreenShareInfo? = screenShareInfo

    /** A screen share started ([info]) or stopped (null): the view mode follows it. */
    fun setScreenShareInfo(info: ScreenShareInfo?) {
        screenShareInfo = info
        // A null share gives NONE, a share that isLocalScreenShare accepts gives
        // HOST_SHARE_SCREEN, and any other share gives RECEIVE_SHARED_SCREEN.
        viewModeControl.shareType = when {
            info == null -> ViewModeControl.ShareType.NONE
            isLocalScreenShare(info) -> ViewModeControl.ShareType.HOST_SHARE_SCREEN
            else -> ViewModeControl.ShareType.RECEIVE_SHARED_SCREEN
        }
    }

    override fun isIdle(): Boolean = idle

    /**
     * Can leave idle out of step with the chat until the next setVideoChat.
     */
    fun setIdle(idle: Boolean) {
        this.idle = idle
    }

    override fun isRefMeeting(): Boolean = refMeeting != null

    override fun getRefMeeting(): MeetingSession? = refMeeting

    /** Links this session to [other] (a meeting that rings while this one runs, and back); null unlinks. */
    fun setRefMeeting(other: MeetingSession?) {
        refMeeting = other
    }

    override fun <T : Any?> getService(serviceClass: Class<T>): T? {
        // Tries the exact class first. Failing that, it takes the first registered service that is
        // an instance of the class, as when asking by an interface; with several matches, the
        // map's iteration order decides. If nothing matches it returns null.
        val service = services[serviceClass] ?: services.values.firstOrNull { serviceClass.isInstance(it) }
        return serviceClass.cast(service)
    }

    /** Registers a module's service under its class, replacing the one registered before. */
    fun <T : Any> putService(serviceClass: Class<T>, service: T) {
        // Replaces by key and mirrors into meetingService, so both registries hold the same
        // service.
        services[serviceClass] = service
        meetingService.registerService(serviceClass, service)
    }

    fun removeService(serviceClass: Class<*>) {
        services.remove(serviceClass)
        meetingService.unregisterService(serviceClass)
    }

    /**
     * Built with this session as both owner and report info. It exists only once construction
     * reaches this line, and putService and removeService, which use it, are called from outside
     * after construction.
     */
    private val meetingService = MeetingServiceImpl(this, reportInfo = this)

    override fun getMeetingService(): MeetingServiceImpl = meetingService

    override fun getRootService(): MeetingServiceImpl = meetingService

    private val topBar = TopBarController()

    override fun getTopBar(): TopBarController = topBar

    /**
     * Created on first access, with the application context.
     */
    private val lazyBatteryMonitor by lazy { VcBatteryMonitor(AppContextProvider.getAppContext()) }

    override fun getBatteryMonitor(): VcBatteryMonitor = lazyBatteryMonitor

    private val perfMonitor = PerfAdjustMonitor()

    override fun getPerfMonitor(): PerfAdjustMonitor = perfMonitor

    /** The meeting runs for the user in front. */
    override fun getUserId(): String = ForegroundUser.getUserId()

    override fun isBackgroundEnabled(): Boolean = false

    /**
     * Both add methods share one list: a listener already present is not added again, and either
     * remove method takes it out.
     */
    override fun addDataListener(listener: MeetingDataListener) {
        if (!dataListeners.contains(listener)) dataListeners.add(listener)
    }

    override fun removeDataListener(listener: MeetingDataListener) {
        dataListeners.remove(listener)
    }

    override fun addMeetingDataChangeListener(listener: MeetingDataListener2) {
        if (!dataListeners.contains(listener)) dataListeners.add(listener)
    }

    override fun removeMeetingDataChangeListener(listener: MeetingDataListener2) {
        dataListeners.remove(listener)
    }

    /** The server pushed the meeting's in-meeting info: each data listener hears it. */
    fun updateInMeetingInfo(info: VideoChatInMeetingInfo?) {
        // A null info is passed on unchanged, to the listeners in the order they were added.
        dataListeners.forEach { it.onInMeetingInfoUpdate(info) }
    }

    /** The meeting's AI settings changed: they are kept in its settings and each data listener hears them. */
    fun updateIntelligentMeetingSetting(setting: IntelligentMeetingSetting?) {
        // Stored in whichever chat getVideoChat returns, which is the reference session's when
        // this one has none. With no chat at all, the setting is not kept, but listeners still
        // hear it.
        getVideoChat()?.videoChatSettings?.intelligentMeetingSetting = setting
        dataListeners.forEach { it.onIntelligentMeetingChanged(setting) }
    }

    /** The listeners of this meeting's data, in the order they were added. */
    fun getDataListeners(): List<MeetingDataListener2> = dataListeners
}
