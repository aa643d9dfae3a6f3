/*
 * Gives advanced permission pages a shared base. A subclass names a background colour resource and
 * may take the back press, and removeSelf removes the page with only an exit animation.
 */
package com.bytedance.ee.bear.renvilix.pro

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * A page of a table's advanced permissions: it paints its background, may take the back press, and
 * takes itself off its parent with an exit animation.
 */
open class BaseRenvilixProFragment : Fragment() {

    /**
     * Returning 0 means no colour, and onViewCreated then leaves the view's background as it is.
     */
    @ColorRes
    open fun getBackgroundColor(): Int = 0

    /** Whether the page took the back press itself. */
    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val color = getBackgroundColor()
        if (color != 0) {
            view.setBackgroundColor(ContextCompat.getColor(view.context, color))
        }
    }

    /** Takes this page off its parent, playing [exitAnim]. */
    fun removeSelf(exitAnim: Int) {
        // Does nothing once the fragment is not added, since parentFragmentManager throws when
        // there is no manager.
        if (!isAdded) return
        // An enter animation of 0 means none; commitAllowingStateLoss lets the removal happen even
        // after the state is saved.
        parentFragmentManager.beginTransaction().setCustomAnimations(0, exitAnim).remove(this).commitAllowingStateLoss()
    }
}
