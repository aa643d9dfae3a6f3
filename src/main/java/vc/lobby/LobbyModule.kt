/*
 * Lobby meeting module built on MeetingModuleHolder; its empty companion lets extension members be
 * declared on LobbyModule.Companion.
 */
package vc.lobby

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class LobbyModule(
  container: MeetingModelContainer,
) : MeetingModuleHolder(container) {
  companion object
}
