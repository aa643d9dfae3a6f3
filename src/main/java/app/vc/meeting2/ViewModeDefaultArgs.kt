/*
 * Forwards a view-mode switch, with the three optional switches defaulting to false.
 */
package app.vc.meeting2

import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeView

/** Switches a meeting's view mode, the layout switch, self view and change notice off unless asked for. */
object ViewModeDefaultArgs {
    /**
     * JvmOverloads gives Java callers versions that leave out trailing flags, which then take
     * false.
     */
    @JvmStatic
    @JvmOverloads
    fun switchViewMode(
        view: ViewModeView,
        viewMode: ViewModeControl.ViewMode,
        autoSwitchLayout: Boolean = false,
        needSetSelf: Boolean = false,
        notifyViewModeChange: Boolean = false,
    ) {
        view.switchViewMode(viewMode, autoSwitchLayout, needSetSelf, notifyViewModeChange)
    }
}
