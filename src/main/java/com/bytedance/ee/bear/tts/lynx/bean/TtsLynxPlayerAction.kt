/*
 * The numbers are the protocol with the page.
 */
package com.bytedance.ee.bear.tts.lynx.bean

/** The actions the TTS player page asks for; [value] is the number the page sends. */
enum class TtsLynxPlayerAction(val value: Int) {
    START_PLAYING(0),
    RESUME(1),
    PAUSE(2),
    CHANGE_SPEED(3),
    CHANGE_SPEAKER(4),
    REMOVE_ITEM(5),
    ON_CLICK_FLOAT_VIEW(6),
    TERMINATE(7),
    PLAY_PREVIOUS(8),
    PLAY_NEXT(9),
    OPEN_CONTENT(10),
    OPEN_PLAYLIST(11);

    companion object {
        /** The action of the number [value], or null for a number no action has. */
        fun fromValue(value: Int): TtsLynxPlayerAction? = values().firstOrNull { it.value == value }
    }
}
