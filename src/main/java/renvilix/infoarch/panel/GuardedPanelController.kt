/*
 * Wraps another InfoArchController so toggle, setExpanded and hide reach it only while
 * drawerState.viewDependent is true, while listener registration always passes through.
 */
package renvilix.infoarch.panel

import app.renvilix.titlebar.VisibilityCallback
import com.bytedance.ee.bear.renvilix.core.infoarch.RenvilixInfoArchManagerNew

class GuardedPanelController(
    private val archManager: RenvilixInfoArchManagerNew,
    private val delegate: InfoArchController
) : InfoArchController {

    override fun addListener(callback: VisibilityCallback) {
        delegate.addListener(callback)
    }

    override fun toggle() {
        // The flag is read on each call, so calls made while it is false are dropped, not queued.
        if (archManager.drawerState.viewDependent) {
            delegate.toggle()
        }
    }

    override fun setExpanded(isExpanded: Boolean) {
        if (archManager.drawerState.viewDependent) {
            delegate.setExpanded(isExpanded)
        }
    }

    override fun hide() {
        if (archManager.drawerState.viewDependent) {
            delegate.hide()
        }
    }
}
