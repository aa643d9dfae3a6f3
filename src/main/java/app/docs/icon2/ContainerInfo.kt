/*
 * Carries the badge flags and the scene used to draw a document's icon.
 */
package app.docs.icon2

import com.ss.android.lark.larkicon.IconScene

/**
 * What a document's icon shows beside the document's own picture: the shortcut badge (null when
 * the document is not a shortcut), the shared-folder badge, and the scene the icon is shown in.
 */
data class ContainerInfo(
    val isShortcut: Boolean?,
    val isShare: Boolean,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var scene: IconScene? = null
}
