/*
 * SceneState is read-only; built with no arguments, it holds no scene, a null editableFlag and a
 * hidden header menu. updateToolbarVisibility takes whether the toolbar shows.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

/** Controls the scene of a table page: its toolbar, and the state scenes are bound with. */
interface SceneController {
    /** The state a scene is bound with: the scene shown, whether it may be edited, and whether the header menu shows. */
    class SceneState(
        val scene: SceneModel? = null,
        val editableFlag: Boolean? = null,
        val headerMenuVisible: Boolean = false
    )

    fun updateToolbarVisibility(visible: Boolean)
}
