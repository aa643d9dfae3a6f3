// Stand-in for the hybrid container SDK's settings (com.bytedance.android.anniex.lite.utils): [c]
// says whether services are looked up in the service center only; off until the settings turn it on.
package com.bytedance.android.anniex.lite.utils

object AnnieXSettings {
    @Volatile
    var serviceCenterOnly: Boolean = false

    fun c(): Boolean = serviceCenterOnly
}
