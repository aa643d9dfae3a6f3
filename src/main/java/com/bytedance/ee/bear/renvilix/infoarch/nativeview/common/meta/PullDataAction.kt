/*
 * Compared and hashed by path content and record id, so two requests for the same point are equal.
 */
package com.bytedance.ee.bear.renvilix.infoarch.nativeview.common.meta

/** A request for more rows of the group at [groupPath], after the record [afterRecordId] (null: from the start). */
class PullDataAction(val groupPath: IntArray, val afterRecordId: String?) {
    override fun equals(other: Any?): Boolean =
        other is PullDataAction && afterRecordId == other.afterRecordId && groupPath.contentEquals(other.groupPath)

    override fun hashCode(): Int = 31 * groupPath.contentHashCode() + (afterRecordId?.hashCode() ?: 0)
}
