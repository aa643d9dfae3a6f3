/*
 * Passes a tile's data and container through from the view this presenter wraps.
 */
package vc.meeting.grid2

import android.view.ViewGroup
import com.ss.android.vc.meeting.module.multi.InMeetingGridView

/** A presenter of one meeting tile: its view, what it shows and the container of its parts. */
open class InMeetingGridPresenterBase(val gridView: InMeetingGridView) {
    /**
     * Read from the view on every access, never cached here.
     */
    val gridData: GridData get() = gridView.gridData

    val gridContainer: ViewGroup? get() = gridView.gridContainer
}
