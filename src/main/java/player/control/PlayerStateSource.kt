/*
 * Lets the layout layer read player state and send pause, close and seek commands.
 */
package player.control

/**
 * 布局层可以通过这个提供的方法来访问播放器，包括同步播放器和布局层之间的状态，以及发出操控播放器的指令。
 */
interface PlayerStateSource {

    fun isPlaying(): Boolean

    fun isBuffering(): Boolean

    fun pause()

    fun close()

    fun seekTo(progress: Int)

    fun isLocked(): Boolean

    fun isMuted(): Boolean

}
