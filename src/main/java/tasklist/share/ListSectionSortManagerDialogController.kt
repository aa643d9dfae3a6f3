/*
 * Shows a dialog where list sections are reordered by dragging rows up or down. apply copies the
 * header items and listener from a SectionHeaderDialogBuilder, and createView builds the adapter
 * from those items, so apply must run first. Drags start only when ListSortAdapter calls
 * ListSortDragCallback, which hands the row to SortItemTouchHelper. SortTouchCallback then
 * forwards each move to the adapter and sets row elevation, sharing the dragging flag with the
 * helper. Save sends the section guids and the adapter's rank map to the listener and dismisses,
 * while close only dismisses.
 */
package tasklist.share

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dialog.UDDialog
import com.norriren.component.universe_design.dialog.UDDialogController
import com.ss.android.lark.todo.R
import com.ss.android.lark.todo.impl.features.center.v3.data.SectionHeaderItem
import view.ApiProxy

class ListSectionSortManagerDialogController(context: Context) : UDDialogController(context) {
    private var closeIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var saveView: TextView? = null
    var sections: List<SectionHeaderItem> = emptyList()
        private set
    var callback: SectionHeaderDialogBuilder.SectionHeaderListener? = null
        private set
    /**
     * Set when a drag starts and cleared in clearView; onChildDraw raises a row only while it is
     * true.
     */
    private var dragging = false

    override fun <T : UDBaseDialogBuilder<out T>> apply(builder: UDBaseDialogBuilder<out T>, dialog: UDDialog) {
        // Any other builder type is rejected before super.apply runs, so a wrong builder leaves no
        // fields copied.
        if (builder !is SectionHeaderDialogBuilder) {
            throw IllegalArgumentException("builder should be ListSectionSortManagerDialogBuilder, but actually ${builder::class.java.simpleName}")
        }
        super.apply(builder, dialog)
        sections = builder.headerItems
        callback = builder.listener
    }

    override fun getDefaultRootRes(): Int = R.layout.list_section_sort_manager_dialog_root

    override fun createView(): View? {
        val view = super.createView()
        closeIcon = view?.findViewById(R.id.close_icon)
        recyclerView = view?.findViewById(R.id.recycler_view)
        saveView = view?.findViewById(R.id.save_view)
        setupRecyclerView()
        closeIcon?.setOnClickListener { mDialog?.let { ApiProxy.dismissUDDialogWithPip(it) } }
        saveView?.setOnClickListener {
            // Sections without a guid are dropped from the list; if the adapter is missing or not
            // a ListSortAdapter, an empty rank map is sent instead.
            callback?.onItemsChanged(sections.mapNotNull { it.sectionGuid }, (recyclerView?.adapter as? ListSortAdapter)?.rankMap ?: mapOf())
            mDialog?.let { ApiProxy.dismissUDDialogWithPip(it) }
        }
        return view
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The same helper goes to the adapter's drag listener and is attached to the list, so a
        // drag started from a row passes through the startDrag override below.
        val helper = SortItemTouchHelper(SortTouchCallback())
        val adapter = ListSortAdapter(sections, dragListener = ListSortDragCallback(helper))
        recyclerView?.adapter = adapter
        helper.attachToRecyclerView(recyclerView)
    }

    private class ListSortDragCallback(private val itemTouchHelper: ItemTouchHelper) : ListSortAdapter.DragStartListener {
        override fun onDragStart(viewHolder: RecyclerView.ViewHolder) {
            itemTouchHelper.startDrag(viewHolder)
        }
    }

    private inner class SortItemTouchHelper(callback: SortTouchCallback) : ItemTouchHelper(callback) {
        override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
            // Raised before handing over to super.startDrag, so drawing during this drag sees it
            // set.
            dragging = true
            this@ListSectionSortManagerDialogController.callback?.onConfirm()
            super.startDrag(viewHolder)
        }
    }

    private inner class SortTouchCallback : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Rows may be dragged up or down only; the zero swipe flags disable swiping.
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
        /**
         * With long-press dragging off, a drag starts only through startDrag.
         */
        override fun isLongPressDragEnabled(): Boolean = false
        override fun isItemViewSwipeEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val adapter = recyclerView.adapter
            if (adapter is ListSortAdapter) {
                adapter.onSectionMoved(source, target)
            }
            this@ListSectionSortManagerDialogController.callback?.onCancel()
            // Returning true tells ItemTouchHelper the move was applied, whatever the adapter
            // type.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            dragging = false
            super.clearView(recyclerView, viewHolder)
            // Zeroed after super.clearView, which may restore an elevation captured while drawing,
            // possibly the 30f set in onChildDraw.
            viewHolder.itemView.elevation = 0f
            // Rebinds every row once the drag ends.
            recyclerView.adapter?.notifyDataSetChanged()
            this@ListSectionSortManagerDialogController.callback?.onDelete()
        }

        override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                 dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            // A dragged row is lifted to 30f; any other action state, or drawing after clearView
            // has reset the flag, draws the row flat.
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragging) {
                viewHolder.itemView.elevation = 30f
            } else {
                viewHolder.itemView.elevation = 0f
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
