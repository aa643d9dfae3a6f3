/*
 * Carries every input for a wiki-to-wiki copy command: the source node and its origin, the
 * destination parent and space, and the caller's fragment, bundle and host.
 */
package wiki.copy

import android.os.Bundle
import androidx.fragment.app.Fragment

data class WikiCopy2WikiCommandInitParams(
    val fragment: Fragment?,
    val bundle: Bundle?,
    val srcWikiToken: String?,
    val srcObjType: Int,
    val srcSpaceId: String?,
    val srcParentWikiToken: String?,
    val srcTitle: String?,

    val destParentWikiToken: String?,
    val destSpaceId: String?,
    val destSpaceName: String?,

    val srcOriginWikiToken: String?,
    val srcOriginSpaceId: String?,
    val srcFileSize: Long,
    @get:JvmName("isSrcShortcut")
    val srcIsShortcut: Boolean,

    val dependence: SelectorHost?,
)
