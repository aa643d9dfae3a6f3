/*
 * Two result hooks for an image load: a drawable on success, a throwable on failure.
 */
package app.avatar.badge

import android.graphics.drawable.Drawable

/** Told the drawable an image load gave, or why it failed. */
interface DrawableCallback {
    fun onSuccess(result: Drawable)
    fun onError(e: Throwable)
}
