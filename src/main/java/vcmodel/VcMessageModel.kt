/*
 * Lets the message presenter remove one alert by handing it back.
 */
package vcmodel

import app.alert.AlertInfo

/** The alerts a meeting shows, as its message presenter takes them down. */
interface VcMessageModel {
    fun removeAlert(alert: AlertInfo)
}
