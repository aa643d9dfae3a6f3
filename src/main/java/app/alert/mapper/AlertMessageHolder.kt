/*
 * Maps a message to an alert by copying its text and i18n key. It holds at most one pending alert,
 * which consumeModel hands out once. Both the setter and the taker lock the holder.
 */
package app.alert.mapper

import app.alert.AlertInfo
import com.ss.android.vc.entity.VcMsgInfo

/** Turns the meeting's messages into alerts, and keeps the one alert waiting to be shown. */
class AlertMessageHolder {
    private var model: AlertInfo? = null

    fun toAlertModel(msg: VcMsgInfo): AlertInfo = AlertInfo(msg.message, msg.msg_i18n_key)

    /** Keeps [alert] as the one waiting, in place of any kept before. */
    @Synchronized
    fun setModel(alert: AlertInfo) {
        model = alert
    }

    /** Takes the waiting alert (none waits after); an empty alert when none waits. */
    @Synchronized
    fun consumeModel(): AlertInfo {
        val alert = model ?: AlertInfo(null, null)
        model = null
        return alert
    }
}
