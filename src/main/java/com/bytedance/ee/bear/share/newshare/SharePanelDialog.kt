/*
 * Builds its content in code. onCreateView makes a padded column, gives every panel a
 * ShareProvider over this dialog and the services, then refresh fills the column. setup must come
 * before the fragment is shown, since params, services and panels live only in fields.
 */
package com.bytedance.ee.bear.share.newshare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.ee.bear.share.export.ShareParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The documents' share panel: a column of the rows ([ShareUiPanel]) it is given, each shown when
 * its item is visible (its own view, or a row named after it), enabled when its disable checkers
 * pass, with the item's click listener.
 */
class SharePanelDialog : BottomSheetDialogFragment(), ShareContext {
    private var params: ShareParams? = null
    private var services: Map<Class<*>, Any> = emptyMap()
    private var panels: List<ShareUiPanel> = emptyList()
    private var column: LinearLayout? = null

    override val fragment: Fragment
        get() = this

    /** What the panel shows: its rows, for [params], with [services] for the rows to look up. */
    fun setup(params: ShareParams, services: Map<Class<*>, Any>, panels: List<ShareUiPanel>): SharePanelDialog {
        this.params = params
        this.services = services
        this.panels = panels
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rows are not saved with the fragment: one recreated by the system closes.
        if (params == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // 16 dp in pixels; at density 3 this is 48 px of padding on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        this.column = column
        // Without params, as in a recreated fragment that onCreate already dismissed, the column
        // is returned empty and no panel is initialised.
        val params = params ?: return column
        val provider = ShareProvider(context, this, services)
        // init runs on every view creation, so each rebuild gives a row a fresh provider.
        panels.forEach { it.init(provider, params) }
        refresh()
        return column
    }

    /** Asks every row for its item again and lays out those that show. */
    fun refresh() {
        val column = column ?: return
        // Clears first so that repeated refreshes don't stack duplicate rows.
        column.removeAllViews()
        panels.forEach { panel ->
            val item = panel.createContent()?.takeIf { it.isVisible() } ?: return@forEach
            val row = item.view ?: panel.createView() ?: TextView(column.context).apply { text = item.shareType.name }
            (row.parent as? ViewGroup)?.removeView(row)
            row.isEnabled = item.isEnabled()
            row.setOnClickListener(item.clickListener)
            column.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the column gone, refresh does nothing until a new view is created, and the
        // destroyed view isn't held.
        column = null
    }
}
