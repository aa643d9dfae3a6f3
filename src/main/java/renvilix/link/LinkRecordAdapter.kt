/*
 * Backs the link-record picker list, showing only locked records and keeping records the user
 * already checked at the top across new searches. updateRecordList rebuilds the whole list through
 * mergeWithSelected, while insertRecords adds a later page and then drops carried-over rows that
 * the page repeats. Both depend on selectedCount, the number of leading rows that are carried-over
 * selections. Row clicks toggle membership in the shared selected set, which binding and merging
 * also read.
 */
package renvilix.link

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renvilix.table.EditPanelState
import com.bytedance.ee.bear.renvilix.R
import com.bytedance.ee.bear.renvilix.card.view.title.RenvilixCardTitleView
import com.bytedance.ee.bear.renvilix.infoarch.applyTopSpacing
import com.norriren.component.universe_design.checkbox.UDCheckBox
import dimens.TypefaceProvider
import log3.BearLogger
import view.ApiProxy

internal class LinkRecordAdapter(val clickListener: View.OnClickListener, val callback: PickerCallback) :
        RecyclerView.Adapter<LinkRecordAdapter.RecordViewHolder>() {
    private val records: MutableList<EditPanelState> = ArrayList()
    /**
     * Checked records, kept in click order; bind matches rows against it by EditPanelState
     * equality, mergeWithSelected by recordId3.
     */
    private var selectedRecords: MutableSet<EditPanelState> = LinkedHashSet()

    /**
     * 新搜索的数据时，原本选中的record需要一直显示
     * selectedCount保存锁定时的个数，用于插入数据时找位置
     */
    var selectedCount = 0
        private set

    private var listener: OnEmptyListener? = null

    /**
     * 最近一次搜索的结果是否为空
     */
    private var lastResultEmpty = true

    /**
     * 将新数据与选择的数据合并
     *
     * @return 合并后的新数据
     */
    private fun mergeWithSelected(list: List<EditPanelState>, empty: Boolean): List<EditPanelState> {
        // Unlocked records in the page are dropped here, and carried-over selections are filtered
        // to locked ones too.
        val locked: MutableList<EditPanelState> = ArrayList()
        for (record in list) {
            if (record.isLocked) {
                locked.add(record)
            }
        }
        if (selectedRecords.isEmpty()) {
            selectedCount = 0
            return locked
        }
        var finalList: List<EditPanelState> = locked
        // When empty is true, no selections are carried over and selectedCount resets to 0.
        // Otherwise selected records missing from the page (by recordId3) go first: selected {A,
        // B} and page [B, C] give [A, B, C] with selectedCount 1, so B appears once.
        if (!empty) {
            val selectedNotNewList = selectedRecords.filter {
                it.isLocked && !list.any { record -> record.recordId3 == it.recordId3 }
            }
            finalList = selectedNotNewList + locked
            selectedCount = selectedNotNewList.size
        } else {
            selectedCount = 0
        }
        return finalList
    }

    /**
     * 插入新的内容时，需要选中一直存在
     *
     * @param list 新的列表
     * @param from 为0时插入到选中记录之后，否则追加到末尾
     */
    fun insertRecords(list: List<EditPanelState>, from: Int) {
        val toDeleteList = ArrayList<EditPanelState>()
        for (record in list) {
            if (record.isLocked) {
                toDeleteList.add(record)
            }
        }
        if (toDeleteList.isNotEmpty()) {
            if (from == 0) {
                // Inserting at selectedCount places the page after the carried-over selections and
                // before earlier results: records [A, X] with selectedCount 1 and page [A, Z] give
                // [A, A, Z, X].
                records.addAll(selectedCount, toDeleteList)
                notifyItemRangeInserted(selectedCount, toDeleteList.size)
            } else {
                val size = records.size
                records.addAll(toDeleteList)
                notifyItemRangeInserted(size, toDeleteList.size)
            }
            // 将已经一插入的进行删除，防止数据重复
            removeRecords(list)
        }
    }

    fun removeRecords(toRemove: List<EditPanelState>) {
        // Scans only the first selectedCount rows, from the end, so a removal never shifts an
        // index still to be visited, and each hit lowers selectedCount. In the example above,
        // index 0 holds A, which the page contains, leaving [A, Z, X] with selectedCount 0.
        for (i in selectedCount - 1 downTo 0) {
            if (toRemove.contains(records[i])) {
                records.removeAt(i)
                selectedCount--
                notifyItemRemoved(i)
            }
        }
    }

    fun getRecords(): List<EditPanelState> {
        return records
    }

    fun getSelectedRecords(): Set<EditPanelState> {
        return selectedRecords
    }

    /**
     * Keeps the given set itself, so later row clicks add to and remove from the caller's set.
     */
    fun setSelectedRecords(selectedRecords: MutableSet<EditPanelState>) {
        this.selectedRecords = selectedRecords
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val ret: RecordViewHolder = RecordViewHolder(
                ApiProxy.inflateView(
                        LayoutInflater.from(parent.context),
                        R.layout.renvilix_link_records_list_item,
                        parent,
                        false
                )
        )
        // The listener holds the holder rather than a position and reads bindingAdapterPosition at
        // click time.
        ret.itemView.setOnClickListener(RecordClickListener(ret))
        return ret
    }

    fun setShowDividerOnLast(showDividerOnLast: Boolean) {
        this.showDividerOnLast = showDividerOnLast
    }

    private var showDividerOnLast: Boolean = true

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        if (position >= 0 && position < itemCount) {
            holder.bind(records[position])
            // True only when showDividerOnLast was turned off and this is the final row; with the
            // default, every row passes false.
            val isLast = !showDividerOnLast && position == itemCount - 1
            applyTopSpacing(holder, isLast, 0)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    /** The list has no header rows: every row, carried-over selections too, is a record. */
    fun getHeaderCount(): Int = 0

    fun setListener(listener: OnEmptyListener?) {
        this.listener = listener
    }

    /**
     * 更新数据之前的处理
     *
     * @param list  数据列表
     * @param empty 是否是从头开始更新
     */
    fun updateRecordList(list: List<EditPanelState>, empty: Boolean) {
        // 先将前面选择的merge进来
        val dataList = mergeWithSelected(list, empty)
        BearLogger.debugTagged("LinkPanelAdapter", "updateRecordList, processedList = " + dataList)
        records.clear()
        records.addAll(dataList)
        notifyDataSetChanged()
        // An update with empty set to true leaves lastResultEmpty as it was (initially true), so
        // an empty merge then reports the earlier value.
        if (!empty) {
            lastResultEmpty = dataList.isEmpty()
        }
        // The listener fires only when the merged list has no rows.
        if (dataList.isEmpty()) {
            listener?.onEmptyStateChanged(lastResultEmpty)
        }
    }

    internal inner class RecordViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val checkBox: UDCheckBox = v.findViewById(R.id.checkBox)
        private val titleView: RenvilixCardTitleView = v.findViewById(R.id.titleTV)

        fun bind(record: EditPanelState) {
            // Checked state comes from selectedRecords on every bind, so recycled views don't keep
            // an old check.
            checkBox.isChecked = selectedRecords.contains(record)
            titleView.setRecordTitle(record.groupKey)
        }

        /**
         * Styling and the fallback title are applied once per holder, not on each bind.
         */
        init {
            titleView.setDefaultTitle(titleView.resources.getString(R.string.Doc_Block_UnnamedRecord))
            titleView.setTitleSize(titleView.resources.getDimensionPixelSize(
                    R.dimen.renvilix_field_link_title_size))
            titleView.setTitleColor(titleView.resources.getColor(R.color.text_title))
            titleView.setTypeface(TypefaceProvider.provideTypeface(titleView.findViewById<View>(
                    R.id.titleTV).context))

        }
    }

    internal inner class RecordClickListener(private val holder: RecordViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            val position = holder.bindingAdapterPosition
            if (position < 0 || position > itemCount) {
                BearLogger.errorTagged("LinkPanelAdapter", "onClick error, illegal position")
                return
            }
            // The new state inverts what the checkbox shows, and selectedRecords changes before
            // onRecordChecked and clickListener run, so both see the updated selection.
            val checked = !holder.checkBox.isChecked
            holder.checkBox.isChecked = checked
            if (checked) {
                selectedRecords.add(records[position])
            } else {
                selectedRecords.remove(records[position])
            }
            callback.onRecordChecked(records[position].recordId3, checked)
            clickListener.onClick(v)
        }

    }

    /**
     * Single-method interface, so setListener accepts a Kotlin lambda.
     */
    fun interface OnEmptyListener {
        fun onEmptyStateChanged(isEmpty: Boolean)
    }

    companion object

}
