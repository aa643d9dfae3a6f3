/*
 * Hosts one process-wide module whose clipboard manager tracks the scene of the next copy. Callers
 * set the scene with resetScene, prepareMenu sets it back to default, and setPrimaryClip reads it
 * to record the encryption id before writing the clip to the system clipboard. After a copy the
 * scene stays as it was set until one of those calls changes it.
 */
package com.obralix.lark.emm.impl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bytedance.supervisor.token.Token
import com.obralix.lark.emm.impl.clipboard.SCClipboardScene
import com.ss.android.lark.log.Log
import org.koin.java.KoinJavaComponent

/** The enterprise mobility management module: here, its managed clipboard. */
class EnterpriseMobilityManagementModule private constructor() {

    val clipboardManager = SCClipboardManager()

    /**
     * The managed clipboard: copies go to the system clipboard, each tagged with the scene it was made
     * in ([resetScene] before the copy); [copiedEncryptId] is the encryption id of the last copy.
     */
    class SCClipboardManager {
        var scene: SCClipboardScene = SCClipboardScene.SCENE_DEFAULT
            private set
        var copiedEncryptId: String? = null
            private set

        fun resetScene(scene: SCClipboardScene) {
            this.scene = scene
        }

        /**
         * Readies a text selection's action menu: a copy from it is a plain one, so the scene of an
         * earlier encrypted copy is dropped.
         */
        fun prepareMenu(menu: android.view.Menu) {
            resetScene(SCClipboardScene.SCENE_DEFAULT)
        }

        /** Puts [clip] on the system clipboard; the call site's [token] is logged with the scene. */
        fun setPrimaryClip(clip: ClipData, token: Token) {
            // The application Context comes from Koin, so this needs Koin started with a Context
            // bound.
            val context = KoinJavaComponent.get<Context>(Context::class.java)
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only an encrypted scene records an id, read from the shared SCENE_ENCRYPT constant's
            // param; a default-scene copy clears the previous id to null.
            copiedEncryptId = if (scene == SCClipboardScene.SCENE_ENCRYPT) scene.sceneParam else null
            manager.setPrimaryClip(clip)
            Log.i("SCClipboard", "setPrimaryClip scene: $scene, token: $token")
        }
    }

    companion object {
        private val instance = EnterpriseMobilityManagementModule()

        @JvmStatic
        fun getInstance(): EnterpriseMobilityManagementModule = instance
    }
}
