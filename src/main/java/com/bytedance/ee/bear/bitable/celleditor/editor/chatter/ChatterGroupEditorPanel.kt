/*
 * Extends the member panel for groups, always without check boxes, and adds a create-group button
 * under the rows when a listener was given.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.chatter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.bytedance.ee.bear.bitable.R
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext
import renvilix.chatter.ChatterEditorBridge

/**
 * The panel of a group cell: the chosen groups, and a create-group button when a
 * [createGroupListener] is given.
 */
class ChatterGroupEditorPanel(
    editorContext: RenvilixEditorContext,
    val bridge: ChatterEditorBridge,
    baseId: String,
    val showInfoIcon: Boolean,
    private val createGroupListener: View.OnClickListener?
) : ChatterEditorPanel(editorContext, baseId, false) {

    var createGroupButton: Button? = null
        private set

    override fun addFooter(layout: LinearLayout) {
        // With no listener, the footer stays empty and createGroupButton stays null.
        val listener = createGroupListener ?: return
        val button = Button(layout.context)
        button.setText(R.string.Renvilix_Field_CreateGroup)
        button.setOnClickListener(listener)
        createGroupButton = button
        layout.addView(button)
    }
}
