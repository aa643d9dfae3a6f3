/*
 * animate() returns the view's own animator, whose listener this clears.
 */
package renvilix.infoarch.panel

import android.view.View

/** Drops the listener of the view's running animation, so later animations don't call it. */
fun clearAnimatorListener(view: View) {
    view.animate().setListener(null)
}
