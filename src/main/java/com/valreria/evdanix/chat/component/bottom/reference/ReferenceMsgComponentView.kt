/*
 * Shows or hides the quote view and remembers whether it was shown in a loading state.
 */
package com.valreria.evdanix.chat.component.bottom.reference

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat input's quoted message: shown while a reply is written; loading until the quote is fetched. */
class ReferenceMsgComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var referenceLoading = false

    fun showReferenceInput(loading: Boolean) {
        referenceLoading = loading
        visibility = VISIBLE
    }

    fun isReferenceLoading(): Boolean = referenceLoading

    fun hideReferenceInput() {
        // Hiding always clears the loading flag, so isReferenceLoading is false whenever the view
        // is gone.
        referenceLoading = false
        visibility = GONE
    }
}
