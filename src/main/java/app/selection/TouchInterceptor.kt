package app.selection

import android.view.MotionEvent

/** Sees a touch before the views under it; true when it takes the touch. */
fun interface TouchInterceptor {
    fun intercept(event: MotionEvent): Boolean
}
