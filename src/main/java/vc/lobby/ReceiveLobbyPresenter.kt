/*
 * Receives lobby management results and passes each one straight to the receive-lobby view.
 */
package vc.lobby

import app.meeting.service2.ExtendedServiceRegistry
import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult
import com.ss.android.vc.meeting.module.lobby.receiveLobby.ReceiveLobbyView
import vc.meeting.base.MeetingComponentPresenter

class ReceiveLobbyPresenter(
  extendedServiceRegistry: ExtendedServiceRegistry,
  lobbyModule: LobbyModule,
) : MeetingComponentPresenter<LobbyModule, Any>(extendedServiceRegistry, lobbyModule), ReceiveLobbyModel {

  /**
   * Looked up once at construction and kept, so later changes in the provider do not reach this
   * presenter.
   */
  private val receiveLobby: ReceiveLobbyView =
    extendedServiceRegistry.getMeeting().getModuleProvider().getReceiveLobbyView()

  override fun onManageResult(result: VCManageResult) {
    receiveLobby.onManageResult(result)
  }
}
