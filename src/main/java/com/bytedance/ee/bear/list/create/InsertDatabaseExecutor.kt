/*
 * Keeps one process-wide map of documents that only ever grows through first-come inserts.
 */
package com.bytedance.ee.bear.list.create

import com.bytedance.ee.bear.list.dto.Document
import java.util.concurrent.ConcurrentHashMap

/**
 * The list's store of document metadata, keyed by token: other screens (the wiki sidebar) add the
 * documents they learn of, without replacing what the list already holds.
 */
object InsertDatabaseExecutor {
    /**
     * putIfAbsent makes check and insert one atomic step, so when two threads add the same token
     * the first document stays and the second gets false.
     */
    private val documents = ConcurrentHashMap<String, Document>()

    /** True when the document was added; false when its token is empty or already known. */
    @JvmStatic
    fun insertDocumentIfAbsent(document: Document): Boolean =
        document.token.isNotEmpty() && documents.putIfAbsent(document.token, document) == null
}
