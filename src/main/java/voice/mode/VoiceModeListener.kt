/*
 * Callback receiving the new voice-mode flag each time the service notifies.
 */
package voice.mode

import com.ss.android.vc.meeting.module.mvp.Listener

interface VoiceModeListener : Listener<Boolean> {
    fun onVoiceModeChanged(isVoiceMode: Boolean)
}
