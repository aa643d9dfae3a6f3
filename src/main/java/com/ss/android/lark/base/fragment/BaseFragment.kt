/*
 * A base fragment whose finish closes the hosting activity and does nothing when the fragment is
 * detached.
 */
package com.ss.android.lark.base.fragment

import androidx.fragment.app.Fragment

/** The messenger's fragment base: [finish] closes the page the fragment is shown in. */
open class BaseFragment : Fragment() {
    open fun finish() {
        activity?.finish()
    }
}
