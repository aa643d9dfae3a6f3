/*
 * Draws a GridViewData as a RecyclerView of rows built in code, with GridUpdateStrategy holding
 * the checked ids. bind stores the data, the handler and the selectable flag, then redraws. When
 * rows are selectable, a tap toggles that record's id and stores the new list, which redraws
 * through the strategy's callback. The full list then goes to the handler. The adapter adds one
 * position after the records for the footer, and it applies the divider margin from the setting on
 * every bind.
 */
package com.bytedance.ee.bear.bitable.infoarch.nativeview.grid

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.bitable.celleditor.editor.EditorActionHandler

/**
 * A table view drawn natively as a list of rows: each record's title, with a check box when rows
 * can be picked; a tap on a row checks or unchecks it and sends the checked ids as the cell's
 * edit result. A footer row shows under them unless its style is "footerHide".
 */
class NativeGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val recyclerView = RecyclerView(context)
    private val adapter = GridAdapter()
    /**
     * The strategy's change callback redraws every row, so the check marks follow the stored ids
     * without updating single rows.
     */
    val updateStrategy = GridUpdateStrategy { adapter.notifyDataSetChanged() }

    private var data: GridViewData? = null
    private var handler: EditorActionHandler? = null
    private var selectable = false

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The checked ids are not reset here; they survive a rebind until setRecordIds is called
     * again.
     */
    fun bind(data: GridViewData, handler: EditorActionHandler?, selectable: Boolean) {
        this.data = data
        this.handler = handler
        this.selectable = selectable
        adapter.notifyDataSetChanged()
    }

    /**
     * Converts dp to pixels for this screen and drops any fraction. For example, 16 dp at density
     * 2.75 is 44 px.
     */
    private fun dp(value: Int) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    private fun records() = data?.records.orEmpty()

    /**
     * There is no footer row when there is no footer model or its style is "footerHide".
     */
    private fun footerShown() = data?.footer?.let { it.style != "footerHide" } ?: false

    /**
     * With ids [a, b], tapping b stores and sends [a]; tapping c next stores and sends [a, c].
     */
    private fun onRowClicked(record: GridViewData.GridRecord) {
        if (!selectable) return
        val ids = updateStrategy.toggled(record.id)
        updateStrategy.setRecordIds(ids)
        // The handler receives the whole checked list, not just the tapped id, and only after the
        // rows have already redrawn.
        handler?.sendEditResult(ids)
    }

    private class RowHolder(val row: LinearLayout, val check: CheckBox, val title: TextView, val divider: View) :
        RecyclerView.ViewHolder(row)

    private inner class GridAdapter : RecyclerView.Adapter<RowHolder>() {
        /**
         * With 3 records and a shown footer the count is 4, and position 3 is the footer.
         */
        override fun getItemCount() = records().size + if (footerShown()) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val line = LinearLayout(parent.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                minimumHeight = dp(48)
                setPadding(dp(16), 0, dp(16), 0)
            }
            // The box takes no touches, so a tap reaches the row's listener, and the box only
            // mirrors recordIds.
            val check = CheckBox(parent.context).apply { isClickable = false; isFocusable = false }
            val title = TextView(parent.context).apply { setTextColor(Color.BLACK) }
            line.addView(check)
            // Zero width with weight 1 lets the title fill the rest of the line after the box.
            line.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val divider = View(parent.context).apply { setBackgroundColor(Color.LTGRAY) }
            val row = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(line, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(divider, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            return RowHolder(row, check, title, divider)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            // Positions past the records have no record, so they draw the footer.
            val record = records().getOrNull(position)
            val margin = if (data?.setting?.showNoMarginDivider == true) 0 else dp(16)
            (holder.divider.layoutParams as LinearLayout.LayoutParams).marginStart = margin
            if (record == null) {
                holder.check.visibility = View.GONE
                holder.title.text = data?.footer?.title
                // Clears any listener left by a record row that used this holder before.
                holder.row.setOnClickListener(null)
                return
            }
            holder.check.visibility = if (selectable) View.VISIBLE else View.GONE
            holder.check.isChecked = record.id in updateStrategy.recordIds
            holder.title.text = record.title
            holder.row.setOnClickListener { onRowClicked(record) }
        }
    }
}
