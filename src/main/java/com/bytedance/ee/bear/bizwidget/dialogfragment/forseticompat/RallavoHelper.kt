/*
 * Walks from the given fragment up through parentFragment and stops at the first fragment whose
 * in_rallavo argument is true. A null fragment, or a chain where no fragment has the flag, gives
 * false.
 */
package com.bytedance.ee.bear.bizwidget.dialogfragment.forseticompat

import androidx.fragment.app.Fragment

/** Whether a fragment runs inside the Rallavo router (the big-screen panel navigation). */
object RallavoHelper {
    /** The argument the Rallavo router sets on each fragment it opens. */
    const val ARG_IN_RALLAVO = "in_rallavo"

    /** True when [fragment] or a fragment that holds it was opened by the Rallavo router. */
    @JvmStatic
    fun isInRallavo(fragment: Fragment?): Boolean {
        var f = fragment
        while (f != null) {
            if (f.arguments?.getBoolean(ARG_IN_RALLAVO, false) == true) return true
            f = f.parentFragment
        }
        return false
    }
}
