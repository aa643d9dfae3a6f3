/*
 * Supplies the search page's empty-state placeholder text and illustration as fixed resource ids;
 * the stored view and recommend list are not read by these methods.
 */
package search.result2

import android.view.View
import app.search.ui.SearchPageDelegate
import com.ss.android.lark.general.search.R
import com.ss.android.lark.general.search.fragment.common.recommend.RecommendListView

class RecommendViewDelegate(
    private val view: View,
    private val recommendList: RecommendListView
) : SearchPageDelegate {

    override fun getEmptyTextRes(): Int {
        return R.string.Lark_Search_SearchHelpDeskPlaceholder
    }

    override fun getEmptyImageRes(): Int {
        return R.drawable.illustration_ccm_empty_neutral_no_workflow
    }

}
