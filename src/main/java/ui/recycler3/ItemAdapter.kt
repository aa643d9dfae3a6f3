package ui.recycler3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.calendar.ext.CalendarExtItem
import calendar.todayevent2.TodayEvent
import session.info.AccountSession
import ui.space.container.FragmentContainer

/**
 * Per-view-type adapter contract; the same viewType value ties an adapter to the holders it
 * creates.
 */
interface ItemAdapter<VH : ItemViewHolder<T>, T : TodayEvent> : CalendarExtItem {

    val viewType: Int

    // Initialize a ViewHolder
    fun createViewHolder(
        inflater: LayoutInflater, parent: ViewGroup?, viewType: Int, session: AccountSession
    ): VH

    // Holder show on the screen
    fun prepareViewHolder(container: FragmentContainer, holder: VH)

    // Attach holder data
    fun bindViewHolder(container: FragmentContainer, holder: VH, data: T, position: Int)

    // Remove the holder from the screen
    fun recycleViewHolder(holder: VH)

    // No validation by default
    fun validateHolder(holder: VH) {
    }
}
