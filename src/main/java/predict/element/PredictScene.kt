package predict.element

import com.bytedance.android.anniex.scene.next.PredictInput
import com.bytedance.android.anniex.scene.next.base.PredictElementType
import app.payload3.Prediction

/**
 * 预测场景接口
 * @param INPUT 预测的输入类型
 * @param OUTPUT 预测的输出类型
 */
interface PredictScene<INPUT : PredictInput, OUTPUT> {
    /**
     * 获取元素类型
     */
    val elementType: PredictElementType

    /**
     * 获取预测类型名称
     */
    val name: String

    /**
     * 根据输入信息预测可能的元素
     */
    fun predictElements(
        input: INPUT
    ): List<Prediction<OUTPUT>>
}
