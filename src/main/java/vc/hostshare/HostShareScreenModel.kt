/*
 * Contract to start and stop host screen sharing, read its state and register listeners, with one
 * shared logger symbol.
 */
package vc.hostshare

import app.accessibility3.PlatformTokenFactory
import com.ss.vc.base.platform.Symbol

interface HostShareScreenModel {
    companion object Companion {
        val logger: Symbol = PlatformTokenFactory.create("VC.IHostShareScreenModel")
    }

    val isSharing: Boolean
    fun startSharing()
    fun stopSharing()
    fun addShareListener(listener: HostShareScreenListener)
}
