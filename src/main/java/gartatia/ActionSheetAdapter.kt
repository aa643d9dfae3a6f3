/*
 * Builds each action row as a plain TextView in code and reports taps to itemClickListener by
 * adapter position. setItems copies the actions into a list the adapter owns, and binding reads
 * that list by position.
 */
package gartatia

import android.app.Activity
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The rows of an action sheet: one text row an action, each reporting its position when picked. */
class ActionSheetAdapter(private val activity: Activity) : RecyclerView.Adapter<ActionSheetAdapter.RowHolder>() {

    /** An action of the sheet: the text its row shows. */
    class ActionSheetData(val text: String)

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Read at tap time, so a listener set after binding still receives taps; while it is null,
     * taps are dropped.
     */
    var itemClickListener: ActionSheetDialogController.OnItemClickListener? = null

    private val items = ArrayList<ActionSheetData>()

    fun setItems(list: List<ActionSheetData>) {
        items.clear()
        // Copies the caller's list but does not notify the RecyclerView, so rows already shown
        // stay until the adapter is refreshed.
        items.addAll(list)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Sizes are dp scaled by density, so at density 3.0 a row is at least 480 px wide, with 48
        // px side padding and 36 px vertical padding.
        val density = activity.resources.displayMetrics.density
        val text = TextView(activity).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            minWidth = (160 * density).toInt()
            setPadding((16 * density).toInt(), (12 * density).toInt(), (16 * density).toInt(), (12 * density).toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(0xFF1F2329.toInt())
        }
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.textView.text = items[position].text
        // Reads bindingAdapterPosition at tap time, so a row that moved reports its current index,
        // and a row no longer bound reports NO_POSITION (-1).
        holder.textView.setOnClickListener { itemClickListener?.onItemClick(holder.bindingAdapterPosition) }
    }
}
