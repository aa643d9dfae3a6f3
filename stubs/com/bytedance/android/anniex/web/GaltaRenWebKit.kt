// Stand-in for the hybrid container SDK's web kit (com.bytedance.android.anniex.web): [s0] sends an
// event to the page through the kit's sender.
package com.bytedance.android.anniex.web

fun interface GaltaRenWebKit {
    fun s0(eventName: String, params: Any?)
}
