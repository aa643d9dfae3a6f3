/*
 * Maps view classes to the strategy that measures a line at a selection point. The one shared
 * instance starts with the TextView strategy, and a subclass registered later wins for its views
 * because lookup takes the last matching entry.
 */
package com.norriren.common_selection

import android.content.Context
import android.view.View
import android.widget.TextView

/** How a kind of view measures the text at a selection point. */
interface SelectionStrategy {
    /** The height of the text line at [point], in pixels. */
    fun getLineHeight(point: SelectionPoint, context: Context): Float
}

/** The strategies of the selectable view kinds; a text view is known from the start. */
class SelectionStrategyRegistry private constructor() {
    private val strategies = LinkedHashMap<Class<out View>, SelectionStrategy>()

    init {
        register(TextView::class.java, object : SelectionStrategy {
            override fun getLineHeight(point: SelectionPoint, context: Context): Float {
                val textView = point.view as TextView
                // Before the first layout pass there is no layout, so the view's configured line
                // height is used instead.
                val layout = textView.layout ?: return textView.lineHeight.toFloat()
                // Clamps the offset into the text: offset 50 in a 10-character text reads the line
                // holding position 10.
                val line = layout.getLineForOffset(point.offset.coerceIn(0, textView.text.length))
                return (layout.getLineBottom(line) - layout.getLineTop(line)).toFloat()
            }
        })
    }

    fun register(viewClass: Class<out View>, strategy: SelectionStrategy) {
        // Putting a class again replaces its strategy but keeps its first place in the scan order.
        strategies[viewClass] = strategy
    }

    /** The strategy of the most recently registered kind that [view] is; null when none fits. */
    fun getStrategyFor(view: View): SelectionStrategy? =
        strategies.entries.lastOrNull { it.key.isInstance(view) }?.value

    companion object {
        @JvmStatic
        val instance = SelectionStrategyRegistry()
    }
}
