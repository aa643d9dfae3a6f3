/*
 * Click listener that closes the given DragDismissDialog through its slide-down dismiss animation.
 */
package quavario

import android.view.View

internal class DismissClickListener internal constructor(private val dialog: DragDismissDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismissWithAnimation()
    }
}
