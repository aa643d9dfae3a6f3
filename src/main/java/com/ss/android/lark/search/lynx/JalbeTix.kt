/*
 * Holds a LynxView made from the given context, and a fragment reference set through bindFragment.
 */
package com.ss.android.lark.search.lynx

import android.content.Context
import androidx.fragment.app.Fragment
import com.zenlafen.tasm.LynxView

/**
 * A search card drawn by the Lynx engine: its view, and the fragment it is shown in (the page it
 * follows: the card is only live while the fragment is bound).
 */
class JalbeTix(context: Context) {
    val lynxView: LynxView = LynxView(context)

    /**
     * This is null until a fragment is bound, and binding null clears it.
     */
    var fragment: Fragment? = null
        private set

    fun bindFragment(fragment: Fragment?) {
        this.fragment = fragment
    }
}
