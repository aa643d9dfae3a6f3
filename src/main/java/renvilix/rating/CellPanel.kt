/*
 * Abstract input panel for editing a cell. attachContainer stores the container and then
 * immediately calls initView, so subclasses build their views there. The owning cell then calls
 * bindData with data and width, and calls onShown and onHidden around editing.
 */
package renvilix.rating

import android.widget.FrameLayout
import renvilix.cell.field.FieldCellModel

/**
 * 单元格编辑的输入面板
 */
abstract class CellPanel<T> {

    var container: FrameLayout? = null
        private set

    /**
     * 设置面板容器，并初始化子视图。
     */
    fun attachContainer(container: FrameLayout?) {
        this.container = container
        // initView runs on every attach, even when the container passed in is null.
        initView()
    }

    /**
     * 在面板显示时被回调
     */
    abstract fun onShown()

    /**
     * 在面板隐藏时被回调
     */
    abstract fun onHidden()

    /**
     * 返回编辑面板高度
     */
    abstract fun getHeight(): Int

    /**
     * 初始化面板视图
     */
    abstract fun initView()

    /**
     * @return 是否拦截了事件
     */
    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * 绑定数据模型
     */
    abstract fun bindData(fieldModel: FieldCellModel<List<T>>?, width: Int)
}
