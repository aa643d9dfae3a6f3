/*
 * create maps a view to its CardStatus, which is Empty once nothing is pending.
 */
package app.image4

import android.view.View

/** Reports whether a view has finished rendering. */
interface RenderReadyProvider {
    fun create(view: View): CardStatus
}
