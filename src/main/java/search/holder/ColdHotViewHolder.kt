/*
 * Holds the tip text, loading spinner and upgrade icon of one search row. Filling them and setting
 * their visibility is left to the caller.
 */
package search.holder

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.lark.search.R
import com.ss.android.lark.search.ui.result.view.IconFrontTextView

class ColdHotViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Typed nullable, so a layout without these ids gives null here.
     */
    val tipText: IconFrontTextView? = itemView.findViewById(R.id.cold_and_hot_tip_text)
    val loadingProgress: ProgressBar? =
        itemView.findViewById(R.id.cold_and_hot_loading_progressbar)
    val upgradeIcon: View = itemView.findViewById(R.id.search_upgrade_icon)

    fun getRootView(): View{
        return view
    }
}
