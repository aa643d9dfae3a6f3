/*
 * Turns a search-result listener into a picker result filter: each item goes through the mapper to
 * become search info, and the listener then decides whether it shows and how it is checked.
 */
package picker.search

import com.ss.android.lark.picker.base.view.SearchResultView
import com.ss.android.lark.picker.base.widget.dependency.PickerWidgetModuleDependency
import com.ss.android.lark.search.dto.info.SearchBaseInfo

/**
 * 列表项的数据过滤器，对列表 Item 数据的显示与否进行过滤
 */
class SearchResultFilter<O, R : SearchBaseInfo>(private val version: Int,
                                                private val delegate: SearchResultView.SearchResultListener?,
                                                private val mapper: (O) -> R) : PickerWidgetModuleDependency.SearchDependency.ResultFilter<O> {

    override fun accept(next: O): Boolean {
        // The mapper runs again on every call and nothing is cached, so accept and checkState each
        // map the same item separately.
        val info = mapper.invoke(next)
        // With no listener, every item is hidden.
        return delegate?.shouldShow(info) ?: false
    }

    override fun checkState(next: O): SearchResultView.ItemCheckState {
        val info = mapper.invoke(next)
        // With no listener, every item gets the fixed state ItemCheckState(false, false, true).
        return delegate?.checkState(info) ?: SearchResultView.ItemCheckState(false, false, true)
    }

    override fun getVersion(): Int {
        // The version is fixed when the filter is built.
        return version
    }
}
