/*
 * Callback that a handler registered through setListener passes its blocks to.
 */
package sami

interface FlowSamiListener {
    fun onBlock(type: Int, data: FlowSamiBlock)
}
