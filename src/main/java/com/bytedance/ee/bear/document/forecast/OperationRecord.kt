/*
 * Keeps a bounded list of operation strings, trimmed from the front.
 */
package com.bytedance.ee.bear.document.forecast

/**
 * The recent document operations a forecast is made from, oldest first, at most [maxSize] of them.
 * Stored as JSON, so it keeps a no-argument constructor.
 */
class OperationRecord {
    var maxSize: Int = 0
    var operations: MutableList<String> = mutableListOf()

    /** Sets the bound and drops the oldest operations beyond it. */
    fun init(maxSize: Int) {
        this.maxSize = maxSize
        // A negative bound counts as zero, so init(-1) empties the list. For example, five
        // operations and init(3) remove the two oldest.
        while (operations.size > maxSize.coerceAtLeast(0)) {
            operations.removeAt(0)
        }
    }
}
