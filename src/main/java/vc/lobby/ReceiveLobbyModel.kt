/*
 * Contract for receiving lobby management results, with one shared logger created in the companion
 * and returned by getLogger.
 */
package vc.lobby

import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

interface ReceiveLobbyModel {
  fun onManageResult(result: VCManageResult)

  companion object {
    private val logger = PlatformTokenFactory.create("VC.IReceiveLobbyModel")

    fun getLogger(): Symbol = logger
  }
}
