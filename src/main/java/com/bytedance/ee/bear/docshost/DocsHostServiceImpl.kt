/*
 * Answers the host queries with fixed inactivity and a short Android toast.
 */
package com.bytedance.ee.bear.docshost

import android.content.Context
import android.widget.Toast

/**
 * The documents as this program hosts them: inside the messenger, so the documents' own app is
 * never the active part; a toast over a document shows its title.
 */
class DocsHostServiceImpl(private val context: Context) : DocsHostService {
    override fun isDocsActive(): Boolean = false

    override fun showToast(targetId: String?, title: String?) {
        // Only the title is shown; a null or empty title shows nothing.
        if (title.isNullOrEmpty()) return
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }
}
