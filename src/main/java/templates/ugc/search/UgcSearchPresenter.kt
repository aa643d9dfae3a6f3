/*
 * Removes deleted templates from the shown category tab by observing viewModel.deleteToken,
 * subscribed in create after the base setup, for the fragment's lifecycle.
 */
package templates.ugc.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bytedance.ee.bear.templates.search.base.BasePresenter
import com.bytedance.ee.bear.templates.search.base.BaseView

class UgcSearchPresenter(
    override val fragment: Fragment,
    override val model: UgcSearchModel,
    override val view: BaseView
) : BasePresenter(fragment, model, view) {

    private fun observeDeleteToken() {
        viewModel.deleteToken.observe(fragment, Observer { objToken ->
            val tab = view.getCategoryTab() ?: return@Observer

            for (category in tab.categoryList) {
                val template = category.templates.firstOrNull { objToken == it.objToken }

                if (template != null) {
                    // Only the first match in each category is removed, and the tab is refreshed
                    // once for every category that had one.
                    category.templates.remove(template)
                    view.refreshCategoryTab(tab)
                }
            }
        })
    }

    override fun create() {
        super.create()

        observeDeleteToken()
    }

}
