/*
 * Returns the platform's shared LinkMovementMethod singleton, so every caller gets the same
 * object.
 */
package com.bytedance.ee.bear.facade.common.widget

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod

/** The movement method that lets a text view's clickable spans take taps. */
object ClickableMovementHelper {
    @JvmStatic
    fun getInstance(): MovementMethod = LinkMovementMethod.getInstance()
}
