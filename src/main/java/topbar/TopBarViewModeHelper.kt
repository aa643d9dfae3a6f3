/*
 * Tracks whether the view mode is speaker mode and asks the top bar control to refresh its
 * visibility after each change. onCreate registers this listener with the view-mode service and
 * onDestroy removes that registration.
 */
package topbar

import com.ss.android.vc.meeting.module.mvp.ListenerRegistration
import com.ss.android.vc.meeting.module.topbar.TopBarViewControl
import com.ss.android.vc.meeting.module.viewmode.ViewModeControl
import com.ss.vc.base.platform.impl.Logger
import vc.viewmode.ViewModeListener
import vc.viewmode.ViewModeService

class TopBarViewModeHelper(
    private val topBarControl: TopBarViewControl
) : ViewModeListener {

    companion object {
        private const val TAG = "TopBarViewModeHelper"
    }

    private var presenter: ListenerRegistration<ViewModeListener>? = null
    private var speakerMode: Boolean = false
    val isSpeakerMode: Boolean
        get() = speakerMode

    fun onCreate(viewModeService: ViewModeService?) {
        Logger.t(TAG, "[onCreate]", "start")
        // A null service leaves presenter null, so onDestroy then has nothing to remove.
        presenter = viewModeService?.addListener(this)
    }

    fun onDestroy() {
        Logger.t(TAG, "[onDestroy]", "start")
        presenter?.remove()
        presenter = null
    }

    override fun onViewModeChanged(newViewMode: ViewModeControl.ViewMode?) {
        // Any mode other than SPEAKER, null included, clears the flag.
        speakerMode = newViewMode == ViewModeControl.ViewMode.SPEAKER
        topBarControl.updateVisibility()
    }
}
