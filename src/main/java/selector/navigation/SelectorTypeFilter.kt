/*
 * Gates selector types by two flags and a fixed set of move, copy and shortcut types.
 */
package selector.navigation

import com.bytedance.ee.bear.list.selector.SelectorType

object SelectorTypeFilter {

    private val movableTypes = setOf(
        SelectorType.SPACE_MOVE_TO,
        SelectorType.WIKI_MOVE_TO,
        SelectorType.SPACE_MAKE_COPY_TO,
        SelectorType.WIKI_MAKE_COPY_TO,
        SelectorType.SPACE_ADD_SHORTCUT,
        SelectorType.WIKI_SHORTCUT_TO)

    fun isTypeAllowed(isMovableFolderToWiki: Boolean,
                      isWikiTypeAndNotSmart: Boolean,
                      selectorType: SelectorType): Boolean {
        // The flags are checked before the set, so WIKI_MOVE_TO with isWikiTypeAndNotSmart true
        // yields false.
        return when {
            !isMovableFolderToWiki -> false
            isWikiTypeAndNotSmart -> false
            else -> movableTypes.contains(selectorType)
        }
    }
}
