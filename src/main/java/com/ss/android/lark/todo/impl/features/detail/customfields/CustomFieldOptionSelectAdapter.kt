/*
 * Binds each option to a checkable text row and changes the caller's selectedOptions list directly
 * on each tap. The caller therefore reads the selection from its own list. Membership is tested
 * with the options' equals. After each change the listener's onSelected runs, and the rows are
 * redrawn only when the dialog stays open.
 */
package com.ss.android.lark.todo.impl.features.detail.customfields

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lark.pb.todo.v1.SelectFieldOption
import tasklist.share.OptionDialogBuilder

/**
 * The options of a select field, the chosen ones checked. A tap on an option changes
 * [selectedOptions] in place: with [multiSelect] it toggles the option, else the option becomes the
 * only one chosen (a tap on the chosen one clears it). Then [listener] is told; with
 * [keepOpenOnSelect] the rows are redrawn, as the dialog stays open.
 */
class CustomFieldOptionSelectAdapter(
    private val keepOpenOnSelect: Boolean,
    private val selectedOptions: MutableList<SelectFieldOption>,
    private val options: List<SelectFieldOption>,
    private val multiSelect: Boolean,
    private val listener: OptionDialogBuilder.OptionSelectListener,
) : RecyclerView.Adapter<CustomFieldOptionSelectAdapter.OptionHolder>() {

    /**
     * One row per option, whatever is selected.
     */
    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val context = parent.context
        // 16 dp of side padding in pixels.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = CheckedTextView(context).apply {
            // Each row fills the width and is 48 dp tall.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (48 * context.resources.displayMetrics.density).toInt())
            setPadding(padding, 0, padding, 0)
            gravity = android.view.Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setCheckMarkDrawable(android.R.drawable.checkbox_on_background)
        }
        return OptionHolder(row)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        val row = holder.itemView as CheckedTextView
        row.text = option.name
        // The check mark comes from the shared list at bind time.
        row.isChecked = option in selectedOptions
        row.setOnClickListener {
            // Read before any clear. In single-select, tapping the chosen option clears the list
            // and leaves nothing chosen, while tapping another clears and adds it: [A], then tap
            // B, gives [B].
            val chosen = option in selectedOptions
            if (!multiSelect) {
                selectedOptions.clear()
            }
            // With multiSelect the tap toggles: [A], then tap B, gives [A, B], and tapping A again
            // gives [B].
            if (chosen) selectedOptions.remove(option) else selectedOptions.add(option)
            // onSelected takes no arguments; the listener reads the changed list itself.
            listener.onSelected()
            if (keepOpenOnSelect) {
                // Every row is redrawn, because in single-select another row's check mark changes
                // as well.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Holds the CheckedTextView row; binding casts itemView back to that type.
     */
    class OptionHolder(view: CheckedTextView) : RecyclerView.ViewHolder(view)
}
