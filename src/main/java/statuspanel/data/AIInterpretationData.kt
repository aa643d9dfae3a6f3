/*
 * Holds the AI interpretation entry of the status panel, with its visibility, enable flag and
 * chosen language, and builds the holder view that renders it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.entity.LanguageItem
import com.ss.android.vc.meeting.module.aiinterpretation.AiInterpretationStatusItemHolder
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import statuspanel.StatusPanelActions

/**
 * As a data class, equality, hashCode and copy come from the three constructor values only, so
 * type, being a computed getter, never affects a comparison.
 */
data class AIInterpretationData(
    override val visible: Boolean,
    val enable: Boolean,
    val language: LanguageItem?
) : StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.AIInterpretation

    /**
     * A new holder is built on each call from the context and shared actions alone; no item field
     * is passed in.
     */
    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return AiInterpretationStatusItemHolder(context, statusPanelActions)
    }
}
