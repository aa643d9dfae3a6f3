/*
 * Bundles two string maps, empty by default, and returns both from getObjects.
 */
package reach

import params.ParamsBase

class ReachContext(
    val context: Map<String, String> = emptyMap(),
    val extra: Map<String, String> = emptyMap()
) : ParamsBase() {

    override fun getObjects(): Array<Any?> = arrayOf(context, extra)
}
