/*
 * Declares the one method that hands out the applet's Android view.
 */
package quickreply.applet

import android.view.View

/** An applet's view that follows its host page's lifecycle. */
interface ILifecycleView {
    fun getView(): View
}
