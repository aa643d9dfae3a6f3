/*
 * The callback through which a page reports its fragment being shown or hidden.
 */
package com.ss.android.lark.biz.core.api

/** A page that tells a listener when its fragment is shown or hidden. */
interface FragmentVisibilityHost {
    fun interface Listener {
        fun onVisibilityChanged(visible: Boolean)
    }
}
