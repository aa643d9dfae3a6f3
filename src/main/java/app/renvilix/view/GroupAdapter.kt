package app.renvilix.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta.GroupPosition

/**
 * A list of a grouped view's rows, each at its [GroupPosition]: group headers and records. Each row's view
 * sits in a holder that can show a loading spinner over it (while its data isn't loaded).
 */
abstract class GroupAdapter : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {

    open class ViewHolder(val container: FrameLayout, val content: View) : RecyclerView.ViewHolder(container) {
        private val loading = ProgressBar(container.context).apply { visibility = View.GONE }

        init {
            container.addView(content)
            container.addView(loading, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

        val isLoading: Boolean
            get() = loading.visibility == View.VISIBLE

        /** Shows the spinner over the row ([text]: what it loads, for accessibility). */
        fun showLoading(text: CharSequence?) {
            loading.contentDescription = text
            loading.visibility = View.VISIBLE
        }

        fun hideLoading() {
            loading.visibility = View.GONE
        }
    }

    /** A record's holder: it keeps the record it shows. */
    class ViewHolder2(container: FrameLayout, content: View) : ViewHolder(container, content) {
        var recordData: Any? = null
            private set

        fun setRecordData(data: Any?) {
            recordData = data
        }
    }

    protected var positions: List<GroupPosition> = emptyList()

    /** The row's position; past either end, one that is neither a header nor a record. */
    fun getGroupPosition(pos: Int): GroupPosition = positions.getOrNull(pos) ?: END

    fun isAfterGroupHeader(pos: Int): Boolean = getGroupPosition(pos - 1).isGroupHeader

    /** The row ends its group: a header or the list's end comes next. */
    fun isBeforeGroupHeaderOrFooter(pos: Int): Boolean = !getGroupPosition(pos + 1).isRecord

    /** Whether the row's header stays shown on top while its group scrolls. */
    open fun shouldShowGroupHeader(pos: Int): Boolean = getGroupPosition(pos).isGroupHeader

    abstract fun createGroupHeaderView(parent: ViewGroup): View

    abstract fun createRecordView(parent: ViewGroup): View

    abstract fun onBindGroupHeader(holder: ViewHolder, view: View, groupPosition: GroupPosition, pos: Int)

    open fun onBindRecord(holder: ViewHolder2, view: View, groupPosition: GroupPosition, pos: Int) =
        onBindRecord(holder as ViewHolder, view, groupPosition, pos)

    open fun onBindRecord(holder: ViewHolder, view: View, groupPosition: GroupPosition, pos: Int) {}

    /** The record at the row, kept by its holder. */
    protected abstract fun recordAt(groupPosition: GroupPosition): Any?

    override fun getItemCount(): Int = positions.size

    override fun getItemViewType(position: Int): Int = if (getGroupPosition(position).isGroupHeader) TYPE_HEADER else TYPE_RECORD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return if (viewType == TYPE_HEADER) ViewHolder(container, createGroupHeaderView(container))
        else ViewHolder2(container, createRecordView(container))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.hideLoading()
        val groupPosition = getGroupPosition(position)
        if (holder is ViewHolder2) {
            holder.setRecordData(recordAt(groupPosition))
            onBindRecord(holder, holder.content, groupPosition, position)
        } else {
            onBindGroupHeader(holder, holder.content, groupPosition, position)
        }
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_RECORD = 2
        private val END = GroupPosition(IntArray(0), -2)
    }
}
