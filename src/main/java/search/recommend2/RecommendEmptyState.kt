/*
 * Supplies fixed resource IDs for a search page's empty state: an illustration and a placeholder
 * string.
 */
package search.recommend2

import android.view.View
import app.search.ui.SearchPageDelegate
import com.ss.android.lark.general.search.R
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListView

class RecommendEmptyState(
    private val view: View,
    private val recommendList: RecommendListView
) : SearchPageDelegate {

    /**
     * Returns a drawable resource ID, not a loaded image, so the caller must resolve it.
     */
    override fun getEmptyIconRes(): Int {
        return R.drawable.illustration_empty_neutral_no_message_logging
    }

    override fun getEmptyTextRes(): Int {
        return R.string.Lark_Search_SearchMessagePlaceholder
    }
}
