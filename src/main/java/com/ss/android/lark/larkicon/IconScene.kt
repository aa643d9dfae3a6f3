/*
 * Holds one scene constant, DOCUMENT, which callers pass when choosing icon styles.
 */
package com.ss.android.lark.larkicon

/** Where a document icon is shown, which picks its style. */
enum class IconScene {
    DOCUMENT
}
