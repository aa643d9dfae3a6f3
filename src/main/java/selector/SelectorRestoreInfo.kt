/*
 * Saved selection state per block: cursor range, detachment flag, optional outside-touch
 * interceptor.
 */
package selector

import app.selection.TouchInterceptor

data class SelectorRestoreInfo(
    val startCursorPos: Int,
    val endCursorPos: Int,
    val isTextViewDetachedWithSelector: Boolean,
    val outsideTouchInterceptor: TouchInterceptor?,
)
