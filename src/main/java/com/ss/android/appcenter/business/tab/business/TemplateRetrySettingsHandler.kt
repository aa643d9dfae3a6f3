// The workplace's template retry settings, read from the app's settings ("workplace_template_retry":
// {"enable": …, "maxRetryTimes": …}; off when absent), and the network check the retries ask.
package com.ss.android.appcenter.business.tab.business

import android.content.Context
import android.net.ConnectivityManager
import com.bytedance.ee.bear.appsetting.AppSettings
import com.ss.android.lark.LarkApplication

/**
 * Each accessor reads the setting afresh from AppSettings, falling back to a Settings with retries
 * off and zero retries.
 */
object TemplateRetrySettingsHandler {
    const val KEY = "workplace_template_retry"

    class Settings {
        var enable: Boolean = false
        var maxRetryTimes: Int = 0
    }

    /**
     * Nothing is cached, so two calls can see different values if the setting changes between
     * them.
     */
    private fun settings(): Settings = AppSettings.getInstance().getSetting(KEY, Settings::class.java, Settings())

    fun isEnabled(): Boolean = settings().enable

    fun getMaxRetryTimes2(): Int = settings().maxRetryTimes

    fun isNetworkAvailable(): Boolean {
        val manager = LarkApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // False when the service is missing or not a ConnectivityManager, or when no network is
        // active.
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
