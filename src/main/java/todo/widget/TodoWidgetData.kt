package todo.widget

import java.util.concurrent.CopyOnWriteArrayList
import params.ParamsBase

/**
 * 小组件内容
 *
 * @param items 待办项内容
 * @param timestamp 待办拉取的时间戳
 */
class TodoWidgetData(
    val items: CopyOnWriteArrayList<TodoWidgetItemData>,
    val timestamp: Long,
    val tag: String,
    val label: String
) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        // Fields are returned in constructor order, so reordering them changes the array that
        // ParamsBase receives.
        return arrayOf(
            items,
            timestamp,
            tag,
            label
        )
    }
}
