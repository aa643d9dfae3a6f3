/*
 * Refreshes the recommendation page's header once the list has items. It makes the top section
 * scroll away and re-enter, then expands the app bar. The work is posted through
 * UICallbackExecutor, so the item check sees the list as it is when the callback runs.
 */
package search.recommend3

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.norriren.framework.callback.UICallbackExecutor
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListView

/**
 * 搜索推荐页
 */
class SearchRecommendPresenter(
    private val rootView: View,
    private val recommendListView: RecommendListView
) : app.search.ui.SearchPageDelegate {

    fun getRecommendListView(): RecommendListView = recommendListView

    fun getRootView(): View = rootView

    override fun onRefresh() {
        UICallbackExecutor.post {
            val items = getRecommendListView().getFragment().getItems()
            // With no items, the header is left as it is.
            if (items.isNullOrEmpty()) {
                return@post
            }
            val topSection = getRootView().findViewById<FrameLayout>(com.ss.android.lark.general.search.R.id.top_section)
            // The cast is guarded because only AppBarLayout children carry these scroll flags.
            if (topSection.layoutParams is AppBarLayout.LayoutParams) {
                (topSection.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            }
            // Expands at once without animation, so the top section is shown immediately.
            getRootView().findViewById<AppBarLayout>(com.ss.android.lark.general.search.R.id.top_appbar)
                .setExpanded(true, false)
        }
    }
}
