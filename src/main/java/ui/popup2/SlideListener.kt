/*
 * Single-method interface, so a lambda can receive a view and its slide offset.
 */
package ui.popup2

import android.view.View

fun interface SlideListener {
    fun onSlide(view: View, slideOffset: Float)
}
