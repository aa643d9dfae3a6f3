/*
 * Carries the state of the My AI summary entry in the status panel and builds its holder view.
 * Most fields have defaults, so callers set only what changes. The private forceUpdate flag is
 * read only by equals, where a true value on the compared argument always yields inequality.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.entity.VcI18nKeyInfo
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.AiSummaryItemViewHolder
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import statuspanel.StatusPanelActions

data class MyAIData(
        override val visible: Boolean,
        val canStop: Boolean = false,
        val isMyAIListening: Boolean = false,
        val isNewMyAIVisible: Boolean = false,
        val isNewMyAIEnable: Pair<Boolean, Pair<String, VcI18nKeyInfo?>>? = null,
        val myAIUIEnabled: Boolean = false,
        val summaryContent: String = "",
        private val forceUpdate: Boolean = false,
        val aiUnLimited: Boolean = false,
        val isAIViewLayout: Boolean = false,
        val isAIListeningPause: Boolean = false
) : StatusPanelItem {

    override val type: StatusPanelItemType
        get() = StatusPanelItemType.MyAI

    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return AiSummaryItemViewHolder(context, statusPanelActions)
    }

    // A forced update on the other item never compares equal; otherwise identity is used
    override fun equals(other: Any?): Boolean {
        // Only the argument's flag is checked, so item.equals(item) returns false when
        // item.forceUpdate is true, even though it is the same object.
        return if ((other as? MyAIData)?.forceUpdate == true) {
            false
        } else {
            // Here super is Any, so this compares references: two separately built items with
            // identical fields are unequal, while the generated hashCode still hashes the field
            // values.
            super.equals(other)
        }
    }
}
