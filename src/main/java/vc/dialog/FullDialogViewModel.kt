/*
 * Concrete dialog manager that acts as its own listener and uses the controller's shared Symbol as
 * its state provider. Presenter calls therefore land directly on the list logic inherited from
 * FullDialogManager.
 */
package vc.dialog

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene

class FullDialogViewModel(creatingId: String, userId: String) : FullDialogManager(creatingId, userId) {
    companion object {
        private val logger = PlatformTokenFactory.create("VC.FullDialogViewModel")
    }

    override fun createStateProvider(): Symbol {
        return FullDialogController.logger
    }

    override fun closeScene(fullDialogScene: FullDialogScene, map: HashMap<String, Any?>?, source: String?) {
        super.closeScene(fullDialogScene, map, source)
    }

    override fun createListener(): FullDialogListener {
        return this
    }

    override fun notifyDialogListChanged() {
    }

    override fun refreshView() {
    }


}
