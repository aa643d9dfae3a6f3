/*
 * Bundles the source item with its start and end times and its auto-dismiss and closable flags,
 * and returns all five from getObjects.
 */
package reach

import params.ParamsBase

class ReachShowRequest(
    val source: ReachInfo,
    val startTime: Long,
    val endTime: Long,
    val autoDismiss: Boolean,
    val closable: Boolean,
    ) : ParamsBase() {
    override fun getObjects(): Array<Any> {
        return arrayOf(source, startTime, endTime, autoDismiss, closable)
    }
}
