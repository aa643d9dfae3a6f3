/*
 * Keeps, for each list, the set of positions already reported as exposed; clearing drops a list's
 * whole set.
 */
package app.base.text

import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

/** Which list positions have been exposed (shown to the user), per list. */
object ExposureHelper {
    /**
     * Keys are held weakly, so a list that is collected loses its entry.
     */
    private val records = WeakHashMap<RecyclerView, MutableSet<Int>>()

    /** Forgets the list's exposed positions, so each is reported again when it shows. */
    @JvmStatic
    fun clearExposureRecord(recyclerView: RecyclerView) {
        records.remove(recyclerView)
    }
}
