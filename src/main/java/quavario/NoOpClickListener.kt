package quavario

import android.view.View

/**
 * Shadow handler used while the opening animation runs; it keeps the shadow's taps consumed
 * without closing the dialog.
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // Consume click events, do not dismiss
    }

}
