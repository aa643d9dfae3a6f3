/*
 * A process-wide registry that maps a screen's context to its root control. Lookup walks outward
 * through wrapped contexts until it finds a registered one.
 */
package com.ss.android.vc.meeting.module.multi

import android.content.Context
import android.content.ContextWrapper
import com.ss.android.vc.meeting.module.VCRootViewControl
import java.util.WeakHashMap

/**
 * The root of views of each meeting screen, by the screen's context: a screen registers its root
 * when it shows, and a view found only by its context (a panel, a dialog) finds the root there.
 */
object MeetingRootViews {
    /**
     * Weak keys let a screen's entry drop once its context is collected, even without unregister.
     * The methods are synchronized because WeakHashMap is not thread-safe.
     */
    private val roots = WeakHashMap<Context, VCRootViewControl>()

    @JvmStatic
    @Synchronized
    fun register(context: Context, root: VCRootViewControl) {
        roots[context] = root
    }

    @JvmStatic
    @Synchronized
    fun unregister(context: Context) {
        roots.remove(context)
    }

    /** The root of the screen that [context] is (or wraps); null when that screen registered none. */
    @JvmStatic
    @Synchronized
    fun findRootViewControl(context: Context): VCRootViewControl? {
        var current: Context? = context
        while (current != null) {
            roots[current]?.let { return it }
            // A ContextThemeWrapper around a registered activity is found on the second pass; a
            // context that is not a wrapper ends the walk.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
