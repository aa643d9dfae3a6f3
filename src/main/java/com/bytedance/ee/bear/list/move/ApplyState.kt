/*
 * A data class, so states with the same status and tokens compare equal.
 */
package com.bytedance.ee.bear.list.move

/**
 * How a request to move a node (sent to those who may approve it) stands: [status] 1 when it was
 * sent; [wikiToken] the node, [oldToken] its token before the move (null when it keeps it).
 */
data class ApplyState(val status: Int, val wikiToken: String, val oldToken: String? = null) {
    fun getState(): Int = status

    companion object {
        const val APPLIED = 1
        /**
         * Nothing here limits status to these two values.
         */
        const val FAILED = 2
    }
}
