// Stand-in for the hybrid container SDK's (shrunk) event sender (com.bytedance.ies.bullet.service.base):
// sends event [a]'s name and payload to the page shown in the view.
package com.bytedance.ies.bullet.service.base

import android.view.View

fun interface k_2 {
    fun a(eventName: String, params: Any?, view: View)
}
