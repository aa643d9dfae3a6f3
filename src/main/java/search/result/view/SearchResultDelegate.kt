/*
 * Adapts a search fragment's lifecycle and state calls to a result list view and an optional
 * long-press tip manager, which is built only when its gate is on. Every tip call is null-safe, so
 * with the gate off they do nothing and isResumed is false.
 */
package search.result.view

import android.view.View
import android.widget.FrameLayout
import app.search.result3.SearchFragmentDelegate
import com.ss.android.lark.general.search.R
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListView
import com.ss.android.lark.utils.UIHelper
import feature.FeatureGate
import search.ui.DocLongPressTipManager

class SearchResultDelegate(
    val rootView: View,
    val resultListView: ResultListView
) : SearchFragmentDelegate {

    private val spotlightController = when {
        FeatureGate.isDocLongPressTipEnabled() -> DocLongPressTipManager(rootView)
        else -> null
    }

    override fun isResumed(): Boolean = spotlightController?.shouldShowTip() ?: false

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // The list is refreshed after the superclass handles the change, whether visible is true
        // or false.
        resultListView.refreshList()
    }

    override fun showMode(mode: Int) {
        spotlightController?.showTipAt(mode)
    }

    override val currentKeyword: String
        get() = when {
            // Text appears only when knowledge search is on and the list already holds knowledge
            // info; the brand gate picks which of two no-results strings is used.
            !FeatureGate.isKnowledgeSearchEnabled() -> ""
            resultListView.getListData().getKnowledgeInfo() != null -> when {
                FeatureGate.isDoubaoBrandEnabled() -> UIHelper.getString(R.string.Lark_Search_Docs_NoResultsUsedDoubao_Text)
                else -> UIHelper.getString(R.string.Lark_Search_Docs_NoResultsUsedKnoAI_Text)
            }

            else -> ""
        }

    override fun onPause() {
        super.onPause()
        spotlightController?.onPause()
    }

    override fun dismissSearch() {
        rootView.findViewById<FrameLayout>(R.id.top_section).visibility = View.VISIBLE
        spotlightController?.inflateTip()
    }
}
