/*
 * Describes a content host: optional fragment and config data, back-press handling, and a status
 * pair.
 */
package vc.config2

import android.widget.FrameLayout
import androidx.fragment.app.Fragment

interface ContentHost {
    val fragment: Fragment?
    val configData: VcConfigData?
    fun onBackPressed() : Boolean
    /**
     * Returns a flag and a message.
     */
    val status: Pair<Boolean, String>
    /**
     * Exposes an optional FrameLayout container.
     */
    interface FrameHost {
        val container: FrameLayout?
    }
}
