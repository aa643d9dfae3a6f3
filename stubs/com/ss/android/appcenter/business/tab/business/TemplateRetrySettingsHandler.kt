// Stand-in for the workplace app center SDK's template retry settings (server settings here kept as
// plain settings the program may change, off by default) and the network check the retries ask.
package com.ss.android.appcenter.business.tab.business

import android.content.Context
import android.net.ConnectivityManager
import com.ss.android.lark.LarkApplication

object TemplateRetrySettingsHandler {
    @JvmStatic
    var enabled = false

    @JvmStatic
    var maxRetryTimes = 0

    fun isEnabled(): Boolean = enabled

    fun getMaxRetryTimes2(): Int = maxRetryTimes

    fun isNetworkAvailable(): Boolean {
        val manager = LarkApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
