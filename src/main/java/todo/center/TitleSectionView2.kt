/*
 * Exposes the title section's TitleState through a BaseView contract.
 */
package todo.center

import com.ss.android.lark.todo.impl.features.center.v3.arch.BaseView
import todo.state.TitleState

interface TitleSectionView2 : BaseView {
    fun getTitleSectionViewState(): TitleState
}
