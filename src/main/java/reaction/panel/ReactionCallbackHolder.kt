/*
 * Process-wide holder for the most recent reaction listener, weakly held. Its shared runnable
 * notifies that listener with onReset and then drops the reference.
 */
package reaction.panel

import java.lang.ref.WeakReference

object ReactionCallbackHolder {
    var callbackRef: WeakReference<ReactionClickListener>? = null
    val clearRunnable: Runnable = object : Runnable {
        override fun run() {
            callbackRef?.get()?.onReset()
            callbackRef?.clear()
        }

    }
}
