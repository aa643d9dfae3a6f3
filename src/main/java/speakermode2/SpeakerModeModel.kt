/*
 * Speaker-mode contract that is identified by a platform token.
 */
package speakermode2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol

interface SpeakerModeModel {
    companion object ModelHolder {
        /**
         * Built once from a fixed name when the companion is first used.
         */
        val tag: Symbol = PlatformTokenFactory.create("VC.ISpeakerModeModel")
    }

    fun refresh()

    fun setSpeakerMode(enabled: Boolean)
}
