/*
 * Holds a tile's participant in one mutable, nullable field that starts unset.
 */
package vc.meeting.grid2

import com.ss.android.vc.entity.Participant

/** What a meeting tile shows: its participant, none for a shared screen or the AI's view. */
class GridData {
    var participant: Participant? = null
}
