/*
 * Holds the scenes resolved for one intent result and returns them from getObjects.
 */
package vlm.intent

import com.valreria.camera.api.vlm.VLMIntentScene
import params.ParamsBase

/**
 * 根据识别结果枚举所有可能的场景
 */
class SceneList(val scenes: List<VLMIntentScene>) : ParamsBase() {
    override fun getObjects() = arrayOf(scenes)
}
