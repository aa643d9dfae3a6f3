package predict.element

import com.bytedance.android.anniex.scene.handler.idle.IdleTask

/**
 * Predicts elements for a schema from context items, deferring the work to an idle task.
 */
interface ElementPredictor<T> {

    /**
     * 元素预测接口，返回一个 idle 任务
     * @param schema 当前 schema
     */
    fun predict(schema: String, contextList: List<T>): IdleTask<List<T>>
}
