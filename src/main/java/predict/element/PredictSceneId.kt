/*
 * Base for scenes that predict String scene ids from a scene-switch input, with the element type
 * fixed to SceneId.
 */
package predict.element

import com.bytedance.android.anniex.scene.next.SceneSwitchInput
import com.bytedance.android.anniex.scene.next.base.PredictElementType

/**
 * 元素类型为 SceneId 的预测场景基类
 */
abstract class PredictSceneId : PredictScene<SceneSwitchInput, String> {

    override val elementType = PredictElementType.SceneId
}
