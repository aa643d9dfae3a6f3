/*
 * Contract for turning the receive-screen feature on or off.
 */
package vc.receivescreen

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol

interface ReceiveScreenModel {
    fun setReceiveScreenEnabled(enabled: Boolean)

    companion object {
        // Shared log symbol created once from a fixed tag.
        val log: Symbol = PlatformTokenFactory.create("VC.IReceiveScreenModel")
    }
}
