/*
 * Keeps one meeting's services in a concurrent map keyed by class, so services may be registered
 * and looked up from different threads. It answers the UserComponentContext interfaces from that
 * map, being its own Meeting and Components. Lookups come in three kinds: nullable getters for
 * views that may be absent, required getters that throw IllegalStateException when a view is
 * missing, and getChatView. getChatView registers a ChatMessageList the first time it finds no
 * chat view, holding the object's lock so two callers cannot each register one. The string lookup
 * compares each key's fully qualified class name, so "app.meeting.service.AnnotationBar" finds the
 * bar while "AnnotationBar" finds nothing.
 */
package app.meeting.service

import app.fragment.presenter.MeetingComponents
import app.meeting.service2.ParticipantManager
import app.meeting.service2.ServiceHolder
import app.meeting.service2.UserComponentContext
import com.ss.android.vc.meeting.module.bottombar.BottomBarControl
import com.ss.android.vc.meeting.module.chat.mvp.ChatMessageList
import com.ss.android.vc.meeting.module.floatingwindow.FloatWindowView
import com.ss.android.vc.meeting.module.lobby.receiveLobby.ReceiveLobbyView
import com.ss.android.vc.module.inmeeting.padrightcontent.mvp.IPadRightContentControl
import com.ss.android.vc.meeting.module.cyvidex.inmeeting.CyviDexAudioView
import com.ss.android.vc.meeting.module.receivescreen.ReceiveScreenView
import com.ss.android.vc.meeting.module.record.RecordView
import com.ss.android.vc.meeting.module.tipsinfo.mvp.TipsViewIBinder
import com.ss.android.vc.meeting.module.topbar.TopBarPresenter
import com.ss.android.vc.meeting.module.viewmode.ViewModeView
import com.ss.android.vc.meeting.module.chat.mvp.ChatView
import com.ss.android.vc.meeting.module.subtitle.realtime.mvp.RealtimeSubtitleView
import com.ss.android.vc.meeting.framework.meeting.MeetingDerive
import java.util.concurrent.ConcurrentHashMap

/**
 * One meeting's services, by class: the meeting ([rootInfo]) registers them as it starts them and
 * its modules look them up. [reportInfo] is the user the meeting's events are reported for.
 */
open class MeetingServiceImpl(
    val rootInfo: MeetingInfo?,
    val meetingDerive: MeetingDerive = MeetingDerive.NORMAL,
    val reportInfo: MeetingComponents? = null,
    private val participants: ParticipantManager = ParticipantManager(),
) : UserComponentContext, UserComponentContext.Meeting, UserComponentContext.Components {
    /**
     * The key is the class given at registration, not the service's own class, so a service is
     * found only under the exact class it was registered with.
     */
    private val services = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        // A second registration under the same class replaces the first.
        services[clazz] = service
    }

    fun unregisterService(clazz: Class<*>) {
        services.remove(clazz)
    }

    /** The service of [clazz], or null when the meeting has none. */
    fun <T> getService(clazz: Class<T>): T? = services[clazz]?.let { clazz.cast(it) }

    /** The service registered under [holder]'s class, or null. */
    fun <T> getService(holder: ServiceHolder<T>): T? = getService(holder.serviceClass)

    /** The service registered under the key [key] (its class's name, as [ServiceHolder.getKey] gives), or null. */
    fun getService(key: String): Any? = services.entries.firstOrNull { it.key.name == key }?.value

    override fun getMeetingInfo(): MeetingInfo? = rootInfo

    override fun getParticipantManager(): ParticipantManager = participants

    override fun getUserComponentContext(): MeetingComponents? = reportInfo

    /**
     * The object is its own Meeting and its own Components, so both getters return this.
     */
    override fun getMeeting(): UserComponentContext.Meeting = this

    /**
     * One module manager per service instance, made with it and never replaced.
     */
    private val moduleManager = com.ss.android.vc.meeting.module.MeetingModuleManager()

    override fun getModuleManager() = moduleManager

    /**
     * Null while there is no root meeting.
     */
    override fun getMeetingId(): String? = rootInfo?.meetingId

    override fun getComponents(): UserComponentContext.Components = this

    /** The chat's messages: the registered chat view, or a message list the meeting starts keeping. */
    @Synchronized
    override fun getChatView(): ChatView = getService(ChatView::class.java)
        ?: ChatMessageList().also { registerService(ChatView::class.java, it) }

    /** The realtime subtitle view, once it is registered as the meeting's service. */
    override fun getRealtimeSubtitleView(): RealtimeSubtitleView? = getService(RealtimeSubtitleView::class.java)

    /**
     * For views the meeting must have; a missing one fails at once, for example with "the meeting
     * has no RecordView".
     */
    private fun <T> required(clazz: Class<T>): T =
        getService(clazz) ?: throw IllegalStateException("the meeting has no ${clazz.simpleName}")

    override fun getRecordView(): RecordView = required(RecordView::class.java)

    override fun getTipsViewBinder(): TipsViewIBinder = required(TipsViewIBinder::class.java)

    override fun getTopBarPresenter(): TopBarPresenter = required(TopBarPresenter::class.java)

    override fun getReceiveScreen(): ReceiveScreenView = required(ReceiveScreenView::class.java)

    override fun cyviDexAudioView(): CyviDexAudioView? = getService(CyviDexAudioView::class.java)

    override fun getViewModeView(): ViewModeView? = getService(ViewModeView::class.java)

    override fun getFloatWindowView(): FloatWindowView = required(FloatWindowView::class.java)

    override fun getReceiveLobbyView(): ReceiveLobbyView = required(ReceiveLobbyView::class.java)

    override fun padRightContentControl(): IPadRightContentControl = required(IPadRightContentControl::class.java)

    override fun getBottomBarModel(): BottomBarControl = required(BottomBarControl::class.java)

    override fun galleryView(): UserComponentContext.GalleryView = required(UserComponentContext.GalleryView::class.java)
}
