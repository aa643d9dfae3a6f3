/*
 * The interface declares nothing but its nested State enum, which lists the stages a media player
 * passes through.
 */
package com.bytedance.ee.bear.middleground.drive.export.player

/** The documents' media player; its states as the TTS player reports them. */
interface IPlayer {
    enum class State {
        IDLE,
        PREPARING,
        PREPARED,
        PLAYING,
        BUFFERING,
        PAUSED,
        STOPPED,
        ENDED,
        ERROR,
    }
}
