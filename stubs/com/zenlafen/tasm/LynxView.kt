// Stand-in for the Lynx rendering engine's view (com.zenlafen.tasm): no engine runs here, so the
// view is an empty frame that the program can place and hand around; the events sent to its page
// are kept in order ([sentEvents]) for the page that would take them.
package com.zenlafen.tasm

import android.content.Context
import android.widget.FrameLayout

open class LynxView(context: Context) : FrameLayout(context) {
    val sentEvents: MutableList<Pair<String, List<Any>>> = ArrayList()

    fun sendGlobalEvent(name: String, params: List<Any>) {
        sentEvents.add(name to params)
    }
}
