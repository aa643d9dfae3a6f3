/*
 * Keeps one helper per fragment and applies or removes a system-bar insets listener on the
 * fragment's root view. setEnabled applies at once when the view exists and, on its first call,
 * observes the fragment's view lifecycle so each recreated view is handled again. The view's own
 * padding is captured once per view and the insets are added on top of it, so repeated insets
 * passes never pile up.
 */
package com.ss.android.lark.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Lays a fragment's page out edge to edge: it draws under the system bars, and its view is padded by
 * the bars' insets so no content sits under them. Set before the view exists (in onCreate), it applies
 * once the view is created, and again to each new view of the fragment.
 */
class EdgeToEdgeHelper private constructor(private val fragment: Fragment) {

    private var enabled = false
    private var observing = false
    /**
     * The current view's padding before any insets, as left, top, right, bottom; it is reset for
     * each new view.
     */
    private var padding: IntArray? = null

    fun setEnabled(enabled: Boolean): EdgeToEdgeHelper {
        this.enabled = enabled
        fragment.view?.let { apply(it) }
        // The observer is registered once per helper, with the fragment as lifecycle owner, so
        // repeated setEnabled calls add no more observers.
        if (!observing) {
            observing = true
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                if (owner != null) {
                    // Clearing the cache makes apply read the new view's own padding, not the old
                    // view's.
                    padding = null
                    fragment.view?.let { apply(it) }
                }
            }
        }
        return this
    }

    private fun apply(view: View) {
        val original = padding ?: intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
            .also { padding = it }
        if (enabled) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The padding is always the original plus the bars: with an original top of 16 and
                // a 24 status bar, top is 40 on every pass, never 64 on the second.
                v.setPadding(original[0] + bars.left, original[1] + bars.top, original[2] + bars.right, original[3] + bars.bottom)
                insets
            }
            ViewCompat.requestApplyInsets(view)
        } else {
            // Disabling drops the listener and restores the captured padding.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)
            view.setPadding(original[0], original[1], original[2], original[3])
        }
    }

    companion object {
        private val helpers = WeakHashMap<Fragment, WeakReference<EdgeToEdgeHelper>>()

        @JvmStatic
        fun forFragment(fragment: Fragment): EdgeToEdgeHelper =
            synchronized(helpers) {
                // Weak keys and weak values let both the fragment and its helper be collected; if
                // the helper is collected, a new one starts with default state.
                helpers[fragment]?.get() ?: EdgeToEdgeHelper(fragment).also { helpers[fragment] = WeakReference(it) }
            }

        @JvmStatic
        fun setFragmentSystemBarsEnabled(fragment: Fragment, enabled: Boolean) {
            forFragment(fragment).setEnabled(enabled)
        }
    }
}
