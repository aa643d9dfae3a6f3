/*
 * One nullable field on the base UI state; null means no toast is pending.
 */
package com.ss.vc.core.inmeeting.module.volumeIndicator.ui.state

import com.ss.vc.core.mvvm.base.VCBaseUIState

/** The volume indicator's UI: the pending request to show the turn-on-microphone toast, if any. */
class VolumeIndicatorUIState : VCBaseUIState() {
    var turnOnMicToastRequest: TurnOnMicToastRequest? = null
}
