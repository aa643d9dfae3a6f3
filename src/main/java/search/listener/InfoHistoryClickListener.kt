/*
 * Callback for a click on a history entry, handed the clicked view, the entry and its position.
 */
package search.listener

import android.view.View
import com.ss.android.lark.search.dto.info.SearchInfoHistory

interface InfoHistoryClickListener {
    fun onInfoHistoryClick(
        view: View,
        item: SearchInfoHistory,
        position: Int
    )
}
