package com.ss.vc.core.inmeeting.module.countdown.uistate.padpanel

/**
 * What the pad's countdown panel shows: whether it shows at all, the countdown's end time (ms since
 * the epoch; null while none runs), whether this participant may operate it (close the countdown
 * for everyone) and whether the panel is expanded (full time) or folded to a small chip.
 */
data class CountdownPadPanelUIState(
    val show: Boolean = false,
    val endTime: Long? = null,
    val canOperate: Boolean = false,
    val expanded: Boolean = true,
)
