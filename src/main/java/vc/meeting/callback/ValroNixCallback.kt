/*
 * Signals start and stop, and reports each status change as a VCValroNixInfo.Status with a
 * nullable ProgressInfo.
 */
package vc.meeting.callback

import com.ss.android.vc.meeting.module.VCValroNixInfo
import media.progress.ProgressInfo

interface ValroNixCallback {
    fun onStart()
    fun onStop()
    fun onStatusChanged(status: VCValroNixInfo.Status, info: ProgressInfo?)
}
