/*
 * Stores each volume reading in its VolumeBean and, while muted, asks its listener views for the
 * turn-on-mic toast at most once per muted spell. setMicMuted starts a spell and clears the asked
 * flag.
 */
package app.vc.volume

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.vc.core.inmeeting.module.volumeIndicator.data.entity.VolumeBean
import vc.meeting.base.MeetingComponentPresenter
import volume.indicator.VolumeIndexListener
import volume.indicator.VolumeIndicatorExport
import volumeindicator.VolumeIndicatorView

/**
 * The meeting's volume indicator model: the user's volume as the RTC engine measures it. When the
 * user speaks while their microphone is off, it asks its views, once per muted spell, to suggest
 * turning the microphone on.
 */
class AudioVolumeIndicatorModel(
    component: ExtendedServiceRegistry,
    volumeBean: VolumeBean = VolumeBean(),
) : MeetingComponentPresenter<VolumeBean, VolumeIndicatorView>(component, volumeBean),
    VolumeIndicatorExport, VolumeIndexListener {

    @Volatile
    private var micMuted = false
    private var toastAsked = false

    override fun getVolumeBean(): VolumeBean = getModel()

    override fun isEnabled(): Boolean = true

    /** The microphone was turned off or on; turning it off starts a new muted spell. */
    fun setMicMuted(muted: Boolean) {
        micMuted = muted
        // Reset on either change, so muting again after unmuting allows one more request.
        toastAsked = false
    }

    override fun onVolumeIndexChanged(volumeIndex: Int) {
        getModel().volumeIndex = volumeIndex
        // Muted readings of 2 ask nothing; the first reading of 3 or more asks, and later loud
        // readings stay silent until setMicMuted is called again.
        if (micMuted && volumeIndex >= SPEAKING_INDEX && !toastAsked) {
            toastAsked = true
            // Copied first, so a listener may remove itself while it is being told.
            getListeners().toList().forEach { it.showTurnOnMicToast() }
        }
    }

    companion object {
        /** The volume index (0 to 10) from which the user is taken to be speaking. */
        const val SPEAKING_INDEX = 3
    }
}
