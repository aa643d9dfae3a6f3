/*
 * Extends the member panel for people and adds a notify check box under the rows when
 * showNotifyBar is set; each change of the box is passed to the bridge.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.chatter

import android.widget.CheckBox
import android.widget.LinearLayout
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import renvilix.chatter.ChatterEditorBridge

/**
 * The panel of a people cell: the chosen people, and the notify bar (when [showNotifyBar]) whose
 * box, first checked as [notifiesEnable], tells the table whether the people added are notified.
 */
class ChatterUserEditorPanel(
    editorContext: RenvilixEditorContext,
    private val bridge: ChatterEditorBridge,
    baseId: String,
    private val showNotifyBar: Boolean,
    showCheckBox: Boolean,
    private val notifiesEnable: Boolean,
    val showInfoIcon: Boolean
) : ChatterEditorPanel(editorContext, baseId, showCheckBox) {

    var notifyBar: CheckBox? = null
        private set

    override fun addFooter(layout: LinearLayout) {
        // Without the bar, notifyBar stays null and the bridge is never told anything.
        if (!showNotifyBar) return
        val bar = CheckBox(layout.context)
        bar.setText(R.string.Renvilix_Field_NotifyMembers)
        // Set before the listener is attached, so the starting state is not sent to the bridge;
        // only the user's later changes are.
        bar.isChecked = notifiesEnable
        bar.setOnCheckedChangeListener { _, checked -> bridge.setShouldNotify(checked) }
        notifyBar = bar
        layout.addView(bar)
    }
}
