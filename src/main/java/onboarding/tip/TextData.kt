/*
 * Points a text tip either at a screen rectangle or at a view. Each public constructor fills
 * exactly one anchor, so one of anchorRect and anchorView is always null. The arrow direction
 * starts as DOWN, and highlighting starts off.
 */
package onboarding.tip

import android.graphics.RectF
import android.view.View
import com.bytedance.ee.bear.onboarding.export.Direction

/**
 * An onboarding tip of text: the text and what it points at (an area of the screen, or a view),
 * which way its arrow points from the tip, and whether the area is highlighted.
 */
class TextData private constructor(val text: String, val anchorRect: RectF?, val anchorView: View?) {
    constructor(text: String, anchor: RectF) : this(text, anchor, null)

    constructor(text: String, anchor: View) : this(text, null, anchor)

    var direction: Direction = Direction.DOWN

    var isHighlighted: Boolean = false
}
