/*
 * Holds the enum of recording layouts. RecordLayoutFragment ties option indexes to this
 * declaration order.
 */
package com.ss.android.vc.lark.setting

/** The meeting settings' kinds. */
object VideoChatSetting {
    /** How a cloud recording lays out the meeting's videos. */
    enum class RecordLayoutType {
        SPEAKER,
        GALLERY,
        SHARED_SCREEN_AND_SPEAKER
    }
}
