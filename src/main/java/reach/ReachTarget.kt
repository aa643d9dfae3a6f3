/*
 * Common base for reach targets; each subclass must supply a page scope and a position.
 */
package reach

import com.valreria.reach.api.ReachPageScope
import com.valreria.reach.api.ReachPosition

sealed class ReachTarget {
    abstract val pageScope: ReachPageScope
    abstract val position: ReachPosition
}
