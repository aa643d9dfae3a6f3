/*
 * Sends the banner show and click statistics events, each as a bare event name with no parameters.
 */
package velranix

import com.ss.android.lark.statistics.Statistics

class VelraNixStats {
    companion object Tracker {
        fun sendBannerShow() {
            Statistics.sendEvent("address_guide_banner_show")
        }

        fun sendBannerClick() {
            Statistics.sendEvent("address_guide_banner_click")
        }
    }
}
