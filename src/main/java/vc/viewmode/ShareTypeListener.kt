/*
 * Callback contract for share type changes; the listener's parameter, like its type argument,
 * accepts null.
 */
package vc.viewmode

import com.ss.android.vc.meeting.module.mvp.Listener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

open interface ShareTypeListener : Listener<ViewModeControl.ShareType?> {
    fun onShareTypeChanged(shareType: ViewModeControl.ShareType?)
}
