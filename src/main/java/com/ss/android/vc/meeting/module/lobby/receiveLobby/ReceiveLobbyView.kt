/*
 * A callback the host's lobby screen implements to receive each pushed VCManageResult, whether it
 * succeeded or failed.
 */
package com.ss.android.vc.meeting.module.lobby.receiveLobby

import com.ss.android.vc.meeting.module.lobby.pb.VCManageResult

/** The host's view of the lobby, told the result of admitting or removing someone. */
interface ReceiveLobbyView {
    fun onManageResult(result: VCManageResult)
}
