/*
 * Holds one dialog entry: a scene, an optional key that tells apart entries of the same scene, and
 * a parameter map. The scene and key are fixed at creation, while the params can be replaced
 * later.
 */
package vc.dialog

import com.ss.vc.core.inmeeting.module.dialog.base.FullDialogScene

class DialogEntry(scene: FullDialogScene, sceneParams: HashMap<String, Any?>?, sceneKey: String?) {
    private val scene: FullDialogScene = scene

    private val sceneKey: String? = sceneKey

    private var sceneParams: HashMap<String, Any?>? = sceneParams

    fun getScene(): FullDialogScene {
        return scene
    }

    fun getSceneKey(): String? {
        return sceneKey
    }

    fun getSceneParams(): HashMap<String, Any?>? {
        return sceneParams
    }

    fun setSceneParams(sceneParams: HashMap<String, Any?>?) {
        this.sceneParams = sceneParams
    }
}
