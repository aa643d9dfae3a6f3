/*
 * Holds the human interpretation entry of the status panel, with its visibility, enable flag and
 * optional language type, and creates the holder view for it.
 */
package statuspanel.data

import android.content.Context
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.meeting.module.statuspanel.model.StatusPanelItemType
import com.ss.android.vc.meeting.module.statuspanel.view.holders.HolderView
import com.ss.android.vc.meeting.module.statuspanel.view.holders.LanguageHolder
import statuspanel.StatusPanelActions

/**
 * Generated equals and hashCode cover only visible, enable and languageType, so a null
 * languageType compares equal to another null.
 */
data class InterpretationData(
    override val visible: Boolean,
    val enable: Boolean,
    val languageType: LanguageType?
) : StatusPanelItem {
    override val type: StatusPanelItemType
        get() = StatusPanelItemType.Interpretation

    /**
     * Each call returns a fresh holder built from the context and actions, with no field of this
     * item handed over.
     */
    override fun createHolder(context: Context, statusPanelActions: StatusPanelActions): HolderView {
        return LanguageHolder(context, statusPanelActions)
    }
}
