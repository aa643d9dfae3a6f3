/*
 * Applies a tab change to the sibling subtitle and summary controls reached through the root
 * control. SUBTITLE turns subtitle translation on and collapses the summary, and SUMMARY does the
 * reverse. Both tell MmQuotaHelper which tab is now active. Any other type changes nothing.
 */
package tabcontainer

import com.ss.android.lark.mm.module.detail.quota.MmQuotaHelper
import com.ss.android.vc.meeting.module.VcRootControl
import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.meeting.module.mvp.ControlFacade
import com.ss.vc.core.inmeeting.utils.MeetingUtil
import meeting.recording.notes.MinutesEventReporter

class MMTabContainerFacade(vcRootControl: VcRootControl) :
    ControlFacade(vcRootControl) {


    fun applyTabType(tabType: MMTabFragmentType) {
        when (tabType) {
            MMTabFragmentType.SUBTITLE -> {
                // Only the subtitle branch reports a view-shown event here. When
                // getMeetingService() returns null, null is passed on as the video chat.
                MinutesEventReporter.onSubtitleTabViewShown(
                    MeetingUtil.isHost(getMeetingService()?.videoChat),
                    getMeetingService()?.videoChat
                )
                val subtitleControl = rootControl.getMMSubtitleControl()
                subtitleControl?.setTranslationEnabled(true)
                val summaryControl = rootControl.getMMSummaryControl()
                summaryControl?.setSummaryExpanded(false)
                // MmQuotaHelper takes its own module's tab enum, so each branch passes that enum's
                // matching constant rather than tabType.
                MmQuotaHelper.onTabChanged(com.ss.android.lark.mm.vcapi.MMTabFragmentType.SUBTITLE)
            }
            MMTabFragmentType.SUMMARY -> {
                val summaryControl = rootControl.getMMSummaryControl()
                summaryControl?.setSummaryExpanded(true)
                val subtitleControl = rootControl.getMMSubtitleControl()
                subtitleControl?.setTranslationEnabled(false)
                MmQuotaHelper.onTabChanged(com.ss.android.lark.mm.vcapi.MMTabFragmentType.SUMMARY)
            }
            else -> {
                // NOP
            }
        }
    }
}
