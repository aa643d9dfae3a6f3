package com.ss.android.vc.meeting.module.ecomode

/**
 * The meeting's eco mode: while it is on, videos are turned off to save power but audio and screen
 * sharing stay, so the voice mode texts say so.
 */
object EcoModeHelper {
    @JvmStatic
    @Volatile
    var isEcoModeEnabled: Boolean = false
}
