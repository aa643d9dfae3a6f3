/*
 * Declares the meeting status queries that both the thermal presenter and its view answer, as
 * nullable objects or booleans.
 */
package thermal

import com.ss.android.vc.meeting.module.ecomode.IPerfLevelAdjust
import com.ss.vc.meeting.framework.meeting.DisplayMode

interface MeetingStatusSource {
    fun getDisplayMode(): DisplayMode?
    fun getPerfLevelAdjust(): IPerfLevelAdjust?
    fun isSharing(): Boolean
    fun isRecording(): Boolean
    fun isSubtitleOn(): Boolean
}
