package com.ss.vc.core.common.setting.entity

/** A video stream's subscribed size: its resolution (the short side, in pixels) and frame rate. */
data class ResolutionConfig(
    var res: Int = 0,
    var fps: Int = 0
)

/**
 * The resolutions a meeting subscribes its participants' streams at, per place they show in:
 * [gridFull] for a participant filling the grid with the receiver pipeline on, [newGridFull] with
 * it off.
 */
data class SubscribeConfig(
    var gridFull: ResolutionConfig? = null,
    var newGridFull: ResolutionConfig? = null
)
