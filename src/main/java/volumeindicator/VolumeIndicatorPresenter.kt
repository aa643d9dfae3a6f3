/*
 * Presenter that serves as its own view listener and drives the turn-on-mic toast through its UI
 * state. Each show request gets a new, increasing ID, and clearing requires passing that ID back.
 */
package volumeindicator

import com.ss.vc.base.platform.Symbol
import com.ss.vc.core.inmeeting.module.volumeIndicator.ui.state.TurnOnMicToastRequest
import com.ss.vc.core.inmeeting.module.volumeIndicator.ui.state.VolumeIndicatorUIState
import app.vc.volume.AudioVolumeIndicatorModel
import vc.meeting.base.MeetingViewModel
import volume.indicator.VolumeIndicatorExport

class VolumeIndicatorPresenter(
    creatingId: String,
    userId: String
) : MeetingViewModel<VolumeIndicatorUIState, VolumeIndicatorView, AudioVolumeIndicatorModel>(
    creatingId,
    userId
), VolumeIndicatorView {

    /**
     * Next toast ID, starting at 1 and growing by one with each request.
     */
    private var toastRequestId = 1L
    override val uiState: VolumeIndicatorUIState = VolumeIndicatorUIState()
    override val listener: VolumeIndicatorView
        get() = this

    override fun createStateProvider(): Symbol {
        return VolumeIndicatorExport.STATE_PROVIDER.symbol()
    }

    override fun showTurnOnMicToast() {
        uiState.turnOnMicToastRequest = TurnOnMicToastRequest(toastRequestId++)
    }

    fun clearTurnOnMicToast(id: Long) {
        uiState.turnOnMicToastRequest?.let {
            // Clear only on a matching ID, so a late clear for an older toast keeps a newer
            // request.
            if (it.id == id) {
                uiState.turnOnMicToastRequest = null
            }
        }
    }

}
