/*
 * A value key for grouped rows, compared and hashed by the path's content.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta

/**
 * Where a row of a grouped view stands: [groupPath] the index of its group at each level, and
 * [recordIndex] its record within that group, or -1 for the group's header row (any other negative
 * value: no row, past the list's end).
 */
class GroupPosition(val groupPath: IntArray, val recordIndex: Int) {
    /** The row is a record, not a group header. */
    val isRecord: Boolean
        get() = recordIndex >= 0

    /** The row is a group's header. */
    val isGroupHeader: Boolean
        get() = recordIndex == -1

    /**
     * Arrays compare by identity, so contentEquals is needed for two equal paths to match.
     */
    override fun equals(other: Any?): Boolean =
        other is GroupPosition && recordIndex == other.recordIndex && groupPath.contentEquals(other.groupPath)

    /**
     * Uses the same content hash, so equal positions hash alike in maps and sets.
     */
    override fun hashCode(): Int = 31 * groupPath.contentHashCode() + recordIndex

    override fun toString(): String = "GroupPosition(${groupPath.contentToString()}, $recordIndex)"
}
