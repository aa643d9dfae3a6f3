/*
 * Shows the top section of the page again when search is dismissed, looking it up in the given
 * view on each call.
 */
package search.result

import android.view.View
import android.widget.FrameLayout
import com.ss.android.lark.general.search.R
import com.ss.android.lark.general.search.fragment.common.resultview.ResultListView
import app.search.result3.SearchFragmentDelegate

class SearchResultPage(
    val view: View,
    private val resultListView: ResultListView
) : SearchFragmentDelegate {

    override fun dismissSearch() {
        val tl = view.findViewById<FrameLayout>(R.id.top_section)
        tl.visibility = View.VISIBLE
    }
}
