package com.ss.android.vc.meeting.module.ecomode

/**
 * The meeting's eco mode as its modules ask about it: whether it is on (the switch the voice mode
 * texts read, [EcoModeHelper]) and the adjuster of the performance level, once one is set.
 */
open class EcoModeController {
    @Volatile
    private var perfLevelAdjuster: IPerfLevelAdjust? = null

    open fun isEcoModeEnabled(): Boolean = EcoModeHelper.isEcoModeEnabled

    open fun getPerfLevelAdjuster(): IPerfLevelAdjust? = perfLevelAdjuster

    fun setPerfLevelAdjuster(adjuster: IPerfLevelAdjust?) {
        perfLevelAdjuster = adjuster
    }
}
