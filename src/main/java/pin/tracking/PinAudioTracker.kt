/*
 * Sends the play click event through the EventSink found in Koin. When none is registered,
 * getOrNull yields null and nothing is sent.
 */
package pin.tracking

import eventsink.EventSink
import org.koin.java.KoinJavaComponent

/** The pin list's audio analytics: a pinned voice message about to play, to the program's [EventSink]. */
object PinAudioTracker {
    const val EVENT = "pin_audio_click"

    @JvmStatic
    fun onAudioPrepare() {
        KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.sendEvent(EVENT, mapOf("click" to "play"))
    }
}
