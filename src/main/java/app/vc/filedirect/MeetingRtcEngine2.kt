/*
 * Keeps process-wide dump switches and settings in one instance built when the class loads, and
 * manages the dump folder under the app's files directory.
 */
package app.vc.filedirect

import app.runtime2.AppContextHolder
import com.ss.android.vc.meeting.framework.meeting.rtcstream.RtcStreamConfig
import java.io.File

/**
 * The meeting's RTC engine settings for dumps: the folder the engine writes video and audio dumps
 * to, whether it dumps video ([applyRtcRuntimeConfig]) and audio ([setAudioDump]), the nodes of the
 * video pipeline it dumps and the audio dump's stream config.
 */
class MeetingRtcEngine2 private constructor() {
    /**
     * Volatile because these flags may be set on one thread and read on others; only this class
     * sets them.
     */
    @Volatile
    var videoDumpEnabled: Boolean = false
        private set

    @Volatile
    var audioDumpEnabled: Boolean = false
        private set

    /** The video pipeline's nodes the engine dumps, as the RTC runtime config names them. */
    @Volatile
    var nodes: List<String> = emptyList()

    /** The audio dump's mode, length and stream types; null until one is given. */
    @Volatile
    var rtcStreamConfig: RtcStreamConfig? = null

    /**
     * Recomputed on each call as the files directory plus "rtc_dump".
     */
    fun getRtcDumpDir(): String = File(AppContextHolder.application.filesDir, DUMP_DIR).absolutePath

    /**
     * ["a", "b"] gives "a,b", and no nodes gives an empty string.
     */
    fun getDumpNodes(): String = nodes.joinToString(",")

    /** Deletes every dump file, keeping the folder. */
    fun clearRtcDumpDir() {
        // A missing folder lists as null, so nothing happens; the folder itself is kept.
        File(getRtcDumpDir()).listFiles()?.forEach { it.deleteRecursively() }
    }

    /** Turns the video dump on or off; the folder is made when it turns on. */
    fun applyRtcRuntimeConfig(videoDump: Boolean) {
        // The folder is made before the flag turns on, so a reader that sees true finds the
        // folder; turning the dump off keeps the files already written.
        if (videoDump) File(getRtcDumpDir()).mkdirs()
        videoDumpEnabled = videoDump
    }

    fun setAudioDump(enabled: Boolean) {
        if (enabled) File(getRtcDumpDir()).mkdirs()
        audioDumpEnabled = enabled
    }

    companion object {
        private const val DUMP_DIR = "rtc_dump"
        private val instance = MeetingRtcEngine2()

        @JvmStatic
        fun getInstance(): MeetingRtcEngine2 = instance
    }
}
