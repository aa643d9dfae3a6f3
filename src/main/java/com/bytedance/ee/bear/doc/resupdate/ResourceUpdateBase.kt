package com.bytedance.ee.bear.doc.resupdate

/**
 * The base of the documents' resource updaters: a download on a channel that is retried while
 * [retryLimit] allows.
 */
open class ResourceUpdateBase(val retryLimit: Int = 3) {
    /** Whether a download that failed [retryCount] times may be tried again. */
    fun canRetry(retryCount: Int): Boolean = retryCount < retryLimit
}
