/*
 * Not a fun interface, so Kotlin code implements it with an object or class.
 */
package com.bytedance.ee.bear.renvilix.core.infoarch.arch

/** Told each time a table page binds a scene: its model and the state it is bound with. */
interface SceneBinder {
    fun bind(model: SceneModel, state: SceneController.SceneState)
}
