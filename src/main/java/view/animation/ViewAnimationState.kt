/*
 * Pairs an optional float View property with start and end values, both defaulting to 0f.
 */
package view.animation

import android.util.Property
import android.view.View

class ViewAnimationState {
    var property: Property<View, Float>? = null
    var startValue: Float = 0f
    var endValue: Float = 0f
}
