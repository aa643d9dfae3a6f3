/*
 * Abstract description of a UI component whose only required job is to build a ViewDelegate for a
 * ThemedContext. The other factory hooks return null unless a subclass overrides them. toString
 * prints the runtime class name and the attachment string.
 */
package ui.widget

import android.content.Context
import android.view.View

abstract class ComponentDescriptor {

    private var attachment: String? = null

    private var enabled = false

    open fun createAnimator(): Placeholder2? = null

    open fun getAttachment(): EmptyHolder? = null

    fun isEnabled(): Boolean = enabled

    fun getName2(): String? = attachment

    abstract fun createView(context: ThemedContext): ViewDelegate<out View>

    open fun createRenderer(context: Context): EmptyResult? = null

    override fun toString(): String {
        return "[" + this.javaClass.name + " - " + attachment+ "]"
    }
}
