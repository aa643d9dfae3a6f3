package unnamed

import app.cell.CellViewHolder
import params.ParamsBase

/**
 * Event arguments; the order of objects must match whatever reads them by index.
 */
class EventPayload(
    val count: Int,
    val isEnabled: Boolean,
    val target: CellViewHolder<*>,
) : ParamsBase() {
    /**
     * Built fresh on each access, in the order count, isEnabled, target.
     */
    override fun getObjects(): Array<Any> = arrayOf(count, isEnabled, target)
}
