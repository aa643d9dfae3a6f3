/*
 * Both callbacks accept null: a missing pay desk or message.
 */
package app.reach.listener

import app.sign.PayDeskResponse

/** The sign status page's view: the pay desk, or the failure message. */
interface BannerCallback {
    fun onBannerShown(response: PayDeskResponse?)
    fun onDismissed(msg: String?)
}
