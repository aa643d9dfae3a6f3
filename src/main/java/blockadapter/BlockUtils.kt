/*
 * Finds a block's position, counted only among blocks of one model class.
 */
package blockadapter

import app.block5.BlockNode
import app.block5.BlockViewModelProvider

/**
 * Where a block stands in the list that shows a message's blocks.
 */
object BlockUtils {
    /**
     * The block's index among the list's blocks of [bizModelClass] (0 for the first such block),
     * or null when the list doesn't show it.
     */
    @JvmStatic
    fun findBlockIndexInAdapter(provider: BlockViewModelProvider, block: BlockNode, bizModelClass: Class<*>): Int? {
        // Other classes don't count: for blocks X1, Y1, X2 and class X, X2 gives 1; blocks are
        // matched by identity, not equality.
        val index = provider.blocks.filter { bizModelClass.isInstance(it) }.indexOfFirst { it === block }
        return if (index >= 0) index else null
    }
}
