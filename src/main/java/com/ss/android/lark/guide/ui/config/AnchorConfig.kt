/*
 * Holds the anchor view and a side; with no side given, the bubble goes below the view.
 */
package com.ss.android.lark.guide.ui.config

import android.view.View

/** The view a guide's bubble points at, and on which side of it the bubble shows. */
class AnchorConfig(val anchorView: View, val anchorGravity: AnchorGravity = AnchorGravity.BOTTOM) {
    enum class AnchorGravity { TOP, BOTTOM }
}
