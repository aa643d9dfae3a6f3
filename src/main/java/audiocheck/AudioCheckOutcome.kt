package audiocheck

import com.valreria.audio.quality.AudioCheckerResult

/** An audio check's result with the error code of a failure; the result is null when none came. */
data class AudioCheckOutcome(val result: AudioCheckerResult?, val errorCode: Int = 0)
