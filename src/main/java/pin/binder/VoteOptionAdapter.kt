/*
 * Shows a vote's option labels in a RecyclerView, capped at three options plus a trailing '...'
 * row when there are more. The list is built once in the constructor, so later changes to the
 * passed list are not seen. Click and long-click listeners are stored through the setters and
 * attached to each row as it is bound.
 */
package pin.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.font.scale.ViewSizer
import com.norriren.component.ui.display.manager.zoom.LarkFont
import com.ss.android.lark.pin.R
import view.ApiProxy

internal class VoteOptionAdapter(
    private val context: Context,
    options: List<CharSequence>
) : RecyclerView.Adapter<VoteOptionAdapter.ViewHolder>() {
    private val items: List<CharSequence>
    private var itemClickListener: View.OnClickListener? = null
    private var itemLongClickListener: View.OnLongClickListener? = null


    init {
        // Up to three options are copied as they are. With more, the first three are kept and
        // '...' is appended, so five options A to E give A, B, C, '...' and an item count of 4.
        items = if (options.size <= 3) {
            val temp = ArrayList<CharSequence>()
            for (i in options.indices) {
                temp.add(options[i])
            }
            temp
        } else {
            val temp = ArrayList<CharSequence>()
            for (i in 0..2) {
                temp.add(options[i])
            }
            temp.add("...")
            temp
        }
    }

    /**
     * The text size is reapplied from the BODY1 font on every bind. A listener is attached only
     * when one is set, so passing null later does not clear one already on a row. A setter called
     * after rows are bound reaches those rows only when they are rebound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewSizer.setTextSizeByFont(holder.textView2, LarkFont.BODY1)
        holder.textView2.text = items[position]
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(itemClickListener)
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(itemLongClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ApiProxy.inflateView(
            LayoutInflater.from(context),
            R.layout.item_vote_option,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    fun setItemClickListener(itemClickListener: View.OnClickListener?) {
        this.itemClickListener = itemClickListener
    }

    fun setItemLongClickListener(itemLongClickListener: View.OnLongClickListener?) {
        this.itemLongClickListener = itemLongClickListener
    }

    companion object

    internal inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: TextView
        val textView2: TextView
            get() = textView

        init {
            textView = view.findViewById<View>(R.id.vote_option_tv) as TextView
        }
    }

}
