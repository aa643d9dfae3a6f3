/*
 * Adds access to the list of contained sub-components to CountProvider.
 */
package widget.base

import com.ss.android.lark.mine.impl.index.v2.list.base.ISubComponent

interface ChildrenProvider : CountProvider {
    /**
     * 子组件列表
     */
    fun getChildren(): List<ISubComponent>
}
