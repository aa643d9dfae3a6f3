/*
 * Callbacks for when a splash ad is shown and when it is dismissed.
 */
package splash

import android.content.Context

interface SplashAdListener {

    /**
     * 开屏展示
     */
    fun onAdShown(activity: Context, cover: String?)

    /**
     * 开屏消失
     */
    fun onAdDismissed(activity: Context)

}
