/*
 * Keeps the option list and the listener, and builds each row in code. setNewData replaces the
 * whole list, and select marks one option and redraws every row. onBindViewHolder ties each row to
 * select and its permission text to the listener. The options' isSelected flags are shared state,
 * which the adapter changes in place.
 */
package permission.transfer

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.middleground.permission.R

/**
 * The owner transfer's choices (keep my permission or not), one row each: a radio with the
 * choice's title and, on a choice that shows it, the permission kept (tapping it asks the listener
 * to open the permission picker). Picking a row selects it alone and tells the listener.
 */
class TransferApplyAdapter : RecyclerView.Adapter<TransferApplyAdapter.Holder>() {
    /**
     * The adapter's own list: setNewData copies into it, and getData returns this live list
     * itself.
     */
    private val options = ArrayList<PermissionOption>()
    private var listener: PermissionOptionBinder? = null

    fun setNewData(data: List<PermissionOption>) {
        options.clear()
        options.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: PermissionOptionBinder?) {
        this.listener = listener
    }

    fun getData(): List<PermissionOption> = options

    /** Selects [position] alone and tells the listener. */
    fun select(position: Int) {
        // An out-of-range position returns silently, and so does NO_POSITION (-1) from a row
        // detached before the tap.
        val option = options.getOrNull(position) ?: return
        // The match is by identity, not equality: picking the second of two equal options still
        // selects only that one.
        options.forEach { it.isSelected = it === option }
        notifyDataSetChanged()
        listener?.onSelected(option)
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        // 16dp in pixels: on a density-2 screen the padding is 32 and the half-padding 16.
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        // The radio is not clickable, so a tap falls through to the row's listener and goes
        // through select.
        val radio = RadioButton(context).apply { isClickable = false }
        val permission = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding * 2, padding / 2, 0, padding / 2)
            // The text is fixed at creation; binding changes only whether it shows.
            text = context.getString(R.string.CreationMobile_Wiki_Permission_FullAccess_Options)
        }
        val divider = View(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
            setBackgroundColor(0x1F000000)
        }
        row.addView(radio)
        row.addView(permission)
        row.addView(divider)
        return Holder(row, radio, permission, divider)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.radio.text = option.title
        holder.radio.isChecked = option.isSelected
        // Shown only for a selected option that asks for it.
        holder.permission.visibility = if (option.showSelectedPermission && option.isSelected) View.VISIBLE else View.GONE
        holder.divider.visibility = if (option.showDivider) View.VISIBLE else View.GONE
        // The listeners are bound again on every bind, and the position is read at tap time, so a
        // row that has moved still selects the right option.
        holder.itemView.setOnClickListener { select(holder.bindingAdapterPosition) }
        holder.permission.setOnClickListener { listener?.bindView(holder.permission) }
    }

    class Holder(itemView: View, val radio: RadioButton, val permission: TextView, val divider: View) : RecyclerView.ViewHolder(itemView)
}
