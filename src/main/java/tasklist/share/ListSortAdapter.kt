/*
 * Lists task-list sections for reordering by drag and keeps a rank string for each section guid in
 * step with the new order. Rows are bound from the shared sections list. A long press on a row's
 * drag icon hands that holder to DragStartListener. onSectionMoved takes the source and target
 * holders, swaps the two rows, derives a new rank for the moved section from its new neighbours'
 * ranks via RankUtil, logs it and notifies the RecyclerView.
 */
package tasklist.share

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.report7.ModuleLogger
import com.norriren.framework.section.utils.ViewBinders
import com.ss.android.lark.log.Log
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.center.v3.RankUtil
import com.ss.android.lark.todo.impl.features.center.v3.data.SectionHeaderItem
import java.util.Collections
import java.util.HashMap
import view.ApiProxy

class ListSortAdapter(
    private val sections: List<SectionHeaderItem>,
    val dragListener: DragStartListener
) : RecyclerView.Adapter<ListSortAdapter.SectionViewHolder>() {


    /**
     * Maps guid to rank and is seeded from the sections at construction. onSectionMoved overwrites
     * only the moved section's entry, so the rank fields of the SectionHeaderItem objects
     * themselves are left as they were.
     */
    val rankMap = HashMap<String, String>()

    init {
        sections.forEach {
            rankMap.put(it.sectionGuid, it.rank)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view =  ApiProxy.inflate(LayoutInflater.from(parent.context),
            R.layout.task_list_section_sort_item,parent,false)
        return SectionViewHolder(view)

    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section =  sections[position]

        holder.view.findViewById<TextView>(R.id.section_name).text  = section.title

        // The divider shows on every row except the last; with 3 sections, rows 0 and 1 get it and
        // row 2 does not.
        ViewBinders.setVisibleOrGone(holder.view.findViewById<View>(R.id.line_divider),position<sections.size-1)

        // Returning true consumes the long press on the icon once the drag has been handed to the
        // listener.
        holder.view.findViewById<ImageView>(R.id.drag_icon).setOnLongClickListener(object : View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                dragListener?.onDragStart(holder)
                return true
            }

        })
    }
    /**
     * Reads bindingAdapterPosition from both holders, so both must be bound to this adapter.
     * Neighbours are read after the swap: for a move from 3 to 1, the section now at 1 is ranked
     * against those now at 0 and 2.
     */
    fun onSectionMoved(from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder) {

        val beforeListPosition = from.bindingAdapterPosition
        val fromSection = sections[beforeListPosition]
        val toPosition = to.bindingAdapterPosition
        Collections.swap(sections,beforeListPosition,toPosition)


        val beforeSection = sections.getOrNull(toPosition-1)?.sectionGuid ?: ""
        val afterSection = sections.getOrNull(toPosition+1)?.sectionGuid ?: ""
        val oldRank = fromSection.sectionGuid

        val beforeRank = rankMap[beforeSection] ?: ""
        val afterRank = rankMap[afterSection] ?: ""
        val fromRank = rankMap[oldRank] ?: ""

        // With both neighbour ranks present, the moved section gets middleRank of the two. With
        // only a before rank it gets nextRank of it, and with only an after rank it gets prevRank
        // of it. With neither (no neighbour, or no stored rank) it keeps its old rank. For
        // example, a section dropped at position 0 has no before neighbour, so prevRank of the
        // section below is used.
        if (!TextUtils.isEmpty(beforeRank) && !TextUtils.isEmpty(afterRank)) {
            rankMap[oldRank] = RankUtil.middleRank(beforeRank, afterRank)
        } else if (!TextUtils.isEmpty(beforeRank)) {
            rankMap[oldRank] = RankUtil.nextRank(beforeRank)
        } else if (!TextUtils.isEmpty(afterRank)) {
            rankMap[oldRank] = RankUtil.prevRank(afterRank)
        } else {
            rankMap[oldRank] =  fromRank
        }

        // Neighbour and new ranks are read back from rankMap after the update; a missing entry
        // prints as null in the message.
        val log = "section sort, section_guid = ${fromSection.sectionGuid}, " +
                "beforeSectionGuid = $beforeSection, " +
                "afterSectionGuid = $afterSection, " +
                "beforeSectionRank = ${rankMap[beforeSection]}, " +
                "afterSectionRank = ${rankMap[afterSection]}, " +
                "oldSectionRank = $fromRank, " +
                "newSectionRank = ${rankMap[oldRank]}"
        ModuleLogger.d(BUSINESS, TAG, LINE)
        Log.i(TAG, log)

        // Runs after the list and rank changes so the RecyclerView moves the row from its old to
        // its new position.
        notifyItemMoved(beforeListPosition,toPosition)
    }

    override fun getItemCount(): Int {
        return sections?.size ?:0
    }

    interface DragStartListener {
        fun onDragStart(viewHolder: RecyclerView.ViewHolder)
    }

    class SectionViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val BUSINESS = "modules/biz/todo/todo/"
        private const val TAG = "TaskListSectionSortAdapter"
        private const val LINE = "68"
    }

}
