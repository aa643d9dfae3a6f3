/*
 * Declares subtitle controls for a meeting: enabling, recording state, showing, and checks on
 * whether subtitles are showing or available; its companion holds one shared logger token created
 * under a fixed tag.
 */
package subtitle2

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol

interface SubtitleModel {
    fun setSubtitleEnabled(enabled: Boolean?)
    fun showSubtitle(url: String)
    fun setSubtitleRecording(enabled: Boolean?)
    fun isSubtitleShowing(): Boolean
    fun onSubtitleChanged(isEnable: Boolean)
    fun isSubtitleAvailable(): Boolean

    companion object {
        // <editor-fold desc="Logger">
        private val LOGGER = PlatformTokenFactory.create("VC.ISubtitleModel")

        fun getLogger(): Symbol {
            return LOGGER
        }
        // </editor-fold>
    }
}
