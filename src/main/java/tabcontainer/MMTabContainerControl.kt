/*
 * Keeps the tab container's control state, meaning the current tab type and whether tabs are
 * loaded. It turns tab selections into facade changes and analytics. The presenter forwards page
 * selections to onTabSelected, which maps the position to a tab type and has the facade switch the
 * subtitle and summary controls. It then reports hardware-record events while the record host is
 * recording, and a minutes tab-switch event otherwise. Construction reports the subtitle tab as
 * shown, which matches the SUBTITLE default.
 */
package tabcontainer

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.multi.mmapi.MMRecordHostManager
import com.ss.android.vc.meeting.module.mvp.MeetingControl
import com.ss.android.vc.statistics.event2.HardwareRecordEvent
import com.ss.vc.base.platform.impl.Logger
import com.ss.vc.core.inmeeting.utils.MeetingUtil
import meeting.recording.notes.MinutesEventReporter
import app.meeting.service.MeetingInfo

class MMTabContainerControl(meetingService: MeetingInfo, controlFacade: MMTabContainerFacade) : MeetingControl<Any, MMTabContainerFacade>(meetingService, controlFacade), MMTabContainerApi {

    /**
     * Only markTabLoaded sets this flag, and nothing here resets it.
     */
    private var tabsLoaded: Boolean = false
    private val tag = "MMTabContainerControl"
    private var tabType = MMTabFragmentType.SUBTITLE

    /**
     * This reports the default SUBTITLE tab as shown before any selection happens, using the host
     * flag from the meeting's video chat.
     */
    init {
        MinutesEventReporter.onSubtitleTabViewShown(
            MeetingUtil.isHost(meetingService.videoChat),
            meetingService.videoChat
        )
    }

    override fun isTabLoaded(): Boolean {
        return this.tabsLoaded
    }

    override fun getTAG(): String = tag

    override fun getTabType(): MMTabFragmentType {
        return tabType
    }

    override fun markTabLoaded() {
        this.tabsLoaded = true
    }

    /**
     * Presenter creation resets the type to SUBTITLE, so a recreated presenter starts on that type
     * whatever was selected before.
     */
    override fun onPresenterCreate() {
        tabType = MMTabFragmentType.SUBTITLE
    }

    fun onTabSelected(position: Int) {
        Logger.logInfo(tag, "[onTabSelected]", "position = $position")
        // If fromValue yields null for a position, the type falls back to SUBTITLE, so tabType is
        // never null.
        tabType = (MMTabFragmentType.fromValue(position) ?: MMTabFragmentType.SUBTITLE)
        // controlFacade is nullable here; when it is null, the tab switch on the facade is skipped
        // but the analytics below still run.
        controlFacade?.applyTabType(tabType)
        val host = MMRecordHostManager.getRecordHost(MeetingUtil.isHost(meetingService.videoChat))
        // The hardware-record events are sent only while the record host chosen by the host flag
        // is recording; otherwise the minutes reporter logs the switch.
        if (host != null && host.isRecording()) {
            val page: String
            when (tabType) {
                MMTabFragmentType.SUBTITLE -> page = "transcript"
                MMTabFragmentType.SUMMARY -> page = "realtime_summary"
                else -> page = ""
            }
            // The record and device ids are fetched fresh on each selection, and both events
            // receive the same pair.
            val recordId: String = DependencyProvider.getHardwareRecordingDependency().getHardwareRecordingRecordId()
            val deviceId: String = DependencyProvider.getHardwareRecordingDependency().getHardwareRecordingDeviceId()
            HardwareRecordEvent.sendTabClickEvent(page, recordId, deviceId, meetingService.videoChat)
            HardwareRecordEvent.sendHardwareRecordPageViewEvent(
                page,
                recordId,
                deviceId,
                meetingService.videoChat
            )
        } else {
            MinutesEventReporter.onSwitchTabClick(
                MeetingUtil.isHost(meetingService.videoChat),
                meetingService.videoChat
            )
        }
    }

}
