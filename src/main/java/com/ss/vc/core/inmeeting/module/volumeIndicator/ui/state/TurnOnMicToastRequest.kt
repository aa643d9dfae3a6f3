package com.ss.vc.core.inmeeting.module.volumeIndicator.ui.state

/** A request to show the "turn on your microphone" toast; [id] tells one request from another. */
data class TurnOnMicToastRequest(val id: Long)
