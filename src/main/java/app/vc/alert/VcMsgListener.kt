/*
 * Callback for each server message that a meeting receives for display.
 */
package app.vc.alert

import com.ss.android.vc.entity.VcMsgInfo

/** Hears the messages the server sends a meeting to show. */
interface VcMsgListener {
    fun onVcMsg(msg: VcMsgInfo)
}
