/*
 * Callbacks only; status and resultCode are non-null, and every other argument may be null.
 */
package app.reach.listener

import app.sign.PayParamsResponse

/** The sign confirm page's view: the pay params, a failure message, a poll result and an outer app's result. */
interface BannerActionListener {
    fun onBannerConfigured(response: PayParamsResponse?)
    fun onLinkOpened(msg: String?)
    fun onBannerEvent(status: Int, msg: String?, data: String?)
    fun onButtonClicked(resultCode: String, extra: Any?)
}
