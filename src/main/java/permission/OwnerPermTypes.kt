/*
 * Holds two constants and two exact-match tests over them.
 */
package permission

/**
 * Who owns the pages of a wiki space ([SpaceInfo.owner_perm_type]): each page its creator, or the
 * space. Moving a page from the first kind to the second changes its owner, which the user is told of.
 */
object OwnerPermTypes {
    const val PAGE_OWNER = 1
    const val SPACE_OWNER = 2

    /**
     * Only 1 matches a source type and only 2 a destination; any other code matches neither.
     */
    @JvmStatic
    fun matchesSrcPermType(type: Int): Boolean = type == PAGE_OWNER

    @JvmStatic
    fun matchesDestPermType(type: Int): Boolean = type == SPACE_OWNER
}
