package predict.element

import com.bytedance.android.anniex.scene.next.base.PredictElementType

/**
 * 预测监听接口
 */
interface PredictListener<INPUT, CONTEXT> {

    /**
     * 预测执行信号
     * @param elementType 预测执行时的状态类型
     * @param elementTag 对应的状态值
     * @param input 预测的入参
     */
    fun onPredict(elementType: PredictElementType, elementTag: String, input: INPUT)
}
