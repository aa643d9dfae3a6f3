/*
 * Holds the blocked-item list and description for a dialog, fixing a 36dp margin and a 303dp
 * maximum width on construction; setters return the builder for chaining, and
 * BlockedDialogController reads both values through the getters.
 */
package todo.dialog

import android.content.Context

import com.norriren.component.universe_design.dialog.UDBaseDialogBuilder
import com.norriren.component.universe_design.dimension.UDDimension

class BlockedDialogBuilder(context: Context) : UDBaseDialogBuilder<BlockedDialogBuilder>(context) {

    init {
        marginInDp(36)
        maxWidth(UDDimension.Dp(303))
    }

    /**
     * Empty until setBlockedItems is called; the given list is stored as the same reference, not
     * copied.
     */
    private var blockedItems: List<String> = arrayListOf()
    private var blockedDescription: String = ""

    fun setBlockedDescription(_str: String): BlockedDialogBuilder {
        this.blockedDescription = _str
        return this
    }

    fun getBlockedDescription(): String {
        return this.blockedDescription
    }

    fun getBlockedItems(): List<String> {
        return blockedItems
    }

    fun setBlockedItems(blockedItems: List<String>): BlockedDialogBuilder {
        this.blockedItems = blockedItems
        return this
    }
}
