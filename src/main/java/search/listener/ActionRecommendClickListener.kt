/*
 * Callback for a click on an action recommendation, handed the clicked view, the recommendation
 * and its position.
 */
package search.listener

import android.view.View
import com.ss.android.lark.search.dto.info.SearchActionRecommend

interface ActionRecommendClickListener {
    fun onActionRecommendClick(
        view: View,
        actionRecommend: SearchActionRecommend,
        position: Int
    )
}
