/*
 * Mutable holder for a node's offsets, expanded and enabled flags, and optional popover params.
 */
package rallavo

import ui.popover.RallavoPopoverParams

class RallavoNodeState {
    var startOffset: Int = -1

    var endOffset: Int = -1

    var expanded: Boolean = true

    var enabled: Boolean = true

    var node: RallavoPopoverParams? = null
}
