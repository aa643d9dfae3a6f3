/*
 * Declares the calls that dismiss, close or clear full-screen dialog scenes, plus a shared Symbol
 * token. FullDialogViewModel returns that same token from createStateProvider, and peek hands it
 * out too.
 */
package vc.dialog

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol
import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene

interface FullDialogController {
    fun dismissScene(fullDialogScene: FullDialogScene, source: String?)

    fun closeScene(fullDialogScene: FullDialogScene, map: HashMap<String, Any?>?, source: String?)

    fun clearDialogs()

    companion object {
        val logger: Symbol = PlatformTokenFactory.create("VC.IFullDialogModel")

        /** The key the meeting's model container keeps the dialog presenter under. */
        fun peek(): Symbol = logger
    }
}
