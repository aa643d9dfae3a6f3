/*
 * Control-side tab contract: a loaded flag, the current tab type and a call that marks tabs
 * loaded, plus inherited meeting-data and presenter callbacks.
 */
package tabcontainer

import com.ss.android.vc.meeting.module.mm.tabcontainer.fragment.MMTabFragmentType
import com.ss.android.vc.mvpBase.PresenterCreateCallback
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener

interface MMTabContainerApi : MeetingDataListener, PresenterCreateCallback {

    fun isTabLoaded(): Boolean

    fun getTabType(): MMTabFragmentType

    fun markTabLoaded()
}
