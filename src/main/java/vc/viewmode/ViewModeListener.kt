/*
 * Callback contract for view mode changes; the listener's parameter, like its type argument,
 * accepts null.
 */
package vc.viewmode

import com.ss.android.vc.meeting.module.mvp.Listener
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl

open interface ViewModeListener : Listener<ViewModeControl.ViewMode?> {
    fun onViewModeChanged(targetViewMode: ViewModeControl.ViewMode?)
}
