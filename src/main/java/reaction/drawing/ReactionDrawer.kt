/*
 * Contract for a drawer that queues, starts, clears and paints reaction animations.
 */
package reaction.drawing

import android.graphics.Canvas

interface ReactionDrawer {
    fun draw(canvas: Canvas)
    fun clear()
    fun isEmpty(): Boolean
    fun addDrawTask(animation: ReactionAnimation)
    fun start()
}
