/*
 * Supplies the page's empty state: a neutral no-content illustration with the group-search
 * placeholder text, both fixed resource IDs.
 */
package search.recommend

import android.view.View
import app.search.ui.SearchPageDelegate
import com.ss.android.lark.general.search.R
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListView

class RecommendSearchPage(
    private val containerView: View,
    private val recommendList: RecommendListView
) : SearchPageDelegate {

    override fun getEmptyImageRes(): Int = R.drawable.illustration_empty_neutral_no_content

    override fun getEmptyTextRes(): Int = R.string.Lark_Search_SearchGroupPlaceholder
}
