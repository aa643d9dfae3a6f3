/*
 * Subclasses the platform Scroller without changing any of its behavior.
 */
package widget.scroll

import android.content.Context
import android.widget.Scroller

/**
 * Only the context is passed, so Scroller's default interpolator applies.
 */
class CheckedScroller constructor(context: Context) : Scroller(context)
