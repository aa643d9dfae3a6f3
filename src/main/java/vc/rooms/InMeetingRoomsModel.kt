/*
 * Declares one switch for Rooms sync during a meeting, plus a shared logger symbol built once from
 * a fixed tag.
 */
package vc.rooms

import com.ss.vc.base.platform.Symbol
import app.accessibility3.PlatformTokenFactory

/**
 * 会中 Rooms 音频模型接口。
 */
interface InMeetingRoomsModel {

    /**
     * @param enabled 是否启用。
     */
    fun setRoomsSyncEnabled(enabled: Boolean)

    companion object {
        val logger : Symbol = PlatformTokenFactory.create("VC.IRoomsAudioModel")
    }
}
