/*
 * Pushes the missed-call count to the tab's red dot host when attached and on each resume, and
 * lets go of the host on destroy.
 */
package vc.tabbadge

import android.content.Context
import com.ss.android.lark.maintab.export.BaseTabLifecycle
import com.ss.android.lark.maintab.export.TabRedDotHost

/** The meetings tab's badge: the count of missed meeting calls not yet seen (none until told). */
class VcBadgeManager : BaseTabLifecycle() {
    private var host: TabRedDotHost? = null
    private var missedCalls = 0

    override fun attachBadge(context: Context, host: TabRedDotHost) {
        this.host = host
        host.setRedDotType(missedCalls)
    }

    override fun onResume() {
        host?.setRedDotType(missedCalls)
    }

    override fun onDestroy() {
        // Cleared so a later resume sends nothing.
        host = null
    }
}
