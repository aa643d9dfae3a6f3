/*
 * Holds the source node details and the non-null destination space and parent for a wiki-to-wiki
 * copy view model.
 */
package wiki.copy

import android.content.Context

data class WikiCopy2WikiVMInitParams(
    val context: Context?,
    val srcToken: String?,
    val srcObjType: Int,
    val srcSpaceId: String?,
    val srcParentToken: String?,
    val srcTitle: String?,
    val destSpaceId: String,
    val destParentToken: String
)
