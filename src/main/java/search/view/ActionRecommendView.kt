/*
 * A LinearLayout that is always horizontal; init runs after the super constructor, so it overrides
 * any orientation given in XML.
 */
package search.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The row of actions the search recommends, laid out side by side. */
class ActionRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }
}
