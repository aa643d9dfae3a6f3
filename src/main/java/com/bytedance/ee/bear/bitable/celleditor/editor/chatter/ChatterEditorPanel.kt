/*
 * Builds the member list view from the model stored by setData or updatePatch, with one row per
 * member and a footer supplied by the subclass. Both data calls only store the model, so the rows
 * change only when createView runs again.
 */
package com.bytedance.ee.bear.bitable.celleditor.editor.chatter

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.ee.bear.bitable.celleditor.editor.BaseEditorPanel
import com.bytedance.ee.bear.bitable.celleditor.model.RenvilixEditorContext

/**
 * A member cell's panel: the field's name, then one row a chosen member (a check box each when
 * [showCheckBox]), and what [addFooter] puts below them.
 */
abstract class ChatterEditorPanel(
    editorContext: RenvilixEditorContext,
    val baseId: String,
    private val showCheckBox: Boolean
) : BaseEditorPanel<ChatterEditorModel>(editorContext) {

    var model: ChatterEditorModel? = null
        private set

    /** The member rows, by the member's id. */
    val memberRows = LinkedHashMap<String, TextView>()

    override fun setData(model: ChatterEditorModel, rawValue: String) {
        this.model = model
    }

    override fun updatePatch(model: ChatterEditorModel, rawValue: String) {
        this.model = model
    }

    override fun createView(context: Context): View {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundColor(0xFFFFFFFF.toInt())
        layout.addView(TextView(context).apply { text = model?.fieldName })
        // Cleared so rows from an earlier build don't linger in the map.
        memberRows.clear()
        for (member in model?.value.orEmpty()) {
            // A member without a "name" gets an empty row text.
            val name = member["name"]?.toString() ?: ""
            // Check boxes start checked, since every listed member is already chosen.
            val row = if (showCheckBox) CheckBox(context).apply { isChecked = true } else TextView(context)
            row.text = name
            // Keyed by id, or by name when there is no id. Two members with the same key both
            // show, but the map keeps only the later row.
            memberRows[member["id"]?.toString() ?: name] = row
            layout.addView(row)
        }
        // Called last so the footer sits under the rows.
        addFooter(layout)
        return layout
    }

    protected abstract fun addFooter(layout: LinearLayout)
}
