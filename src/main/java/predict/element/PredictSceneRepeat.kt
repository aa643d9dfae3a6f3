/*
 * Base for scenes that predict a Boolean from a scene-repeat input, with the element type fixed to
 * SceneRepeat.
 */
package predict.element

import com.bytedance.android.anniex.scene.next.SceneRepeatInput
import com.bytedance.android.anniex.scene.next.base.PredictElementType

/**
 * 元素类型为 SceneRepeat 的预测场景基类
 */
abstract class PredictSceneRepeat : PredictScene<SceneRepeatInput, Boolean> {

    override val elementType = PredictElementType.SceneRepeat
}
