/*
 * Forwards each view click to an optional callback; a null callback does nothing.
 */
package ui.header

import android.view.View

internal class MoreClickListener (
    private val myMoreClickListener: (() -> Unit)?
): View.OnClickListener {
    override fun onClick(v: View?) {
        myMoreClickListener?.invoke()
    }
}
