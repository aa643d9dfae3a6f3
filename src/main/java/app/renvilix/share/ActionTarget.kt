/*
 * A process-wide object: onSharePanelOpened records the share type and logs it under the
 * RenvilixShare tag.
 */
package app.renvilix.share

import com.bytedance.ee.bear.renvilix.share.RenvilixShareType
import log3.BearLogger

/** What the share entries of a base tell the rest of the program: that a share panel opened, for which kind of share. */
object ActionTarget {
    /** The kind of share whose panel opened last; null before any opened. */
    @Volatile
    var lastOpenedShareType: RenvilixShareType? = null
        /**
         * Only onSharePanelOpened writes it, and it is volatile so other threads see the latest
         * type.
         */
        private set

    @JvmStatic
    fun onSharePanelOpened(shareType: RenvilixShareType) {
        lastOpenedShareType = shareType
        BearLogger.infoTagged("RenvilixShare", "share panel opened: $shareType")
    }
}
