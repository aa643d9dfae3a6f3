package velvevia

import android.view.View

/**
 * 拖拽控制器接口
 */
interface DragController {
    /**
     * 判断坐标是否在拖拽触发范围内
     */
    fun isInDragRange(x: Float, y: Float): Boolean

    /**
     * 确定范围内， 判断当前是否启用拖拽
     */
    fun isDragEnabled(): Boolean

    /**
     * 开始拖拽
     */
    fun startDrag(x: Float, y: Float, data: Any?, itemId: Long)

    /**
     * 获取当前拖拽的Item ID
     */
    fun getDragItemId(): Long

    /**
     * 获取拖拽数据
     */
    fun getDragData(): Any?

    /**
     * 拖拽移动
     */
    fun onDragMove(x: Float, y: Float)

    /**
     * 在 View 上监听拖拽的初始点
     */
    fun onTouchDown(view: View, itemId: Long, x: Float, y: Float): Boolean

    /**
     * 判断拖拽是已经开始了
     */
    fun isDragging(): Boolean

    /**
     * 重置
     */
    fun reset()
}
