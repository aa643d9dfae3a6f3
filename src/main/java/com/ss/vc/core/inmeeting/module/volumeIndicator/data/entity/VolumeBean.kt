/*
 * Volatile single index starting at 0, seen across threads.
 */
package com.ss.vc.core.inmeeting.module.volumeIndicator.data.entity

/** A meeting's volume reading, as the volume indicator shows it: the user's latest volume index. */
class VolumeBean {
    @Volatile
    var volumeIndex: Int = 0
}
