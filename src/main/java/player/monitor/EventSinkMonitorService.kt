/*
 * Forwards the animation players' reports and errors to an EventSink, adding the url last given to
 * setCurrentUrl (null before any is set). Errors go out as an onError event with their code and
 * message.
 */
package player.monitor

import com.zenlafen.animax.service.IAnimaXMonitorService
import eventsink.EventSink
import events.PlayerError

/** The animation players' reports and errors go to the program's analytics, with the page they come from. */
class EventSinkMonitorService(private val sink: EventSink) : IAnimaXMonitorService {
    @Volatile
    private var currentUrl: String? = null

    override fun reportError(error: PlayerError) =
        sink.sendEvent("onError", mapOf("code" to error.code, "message" to error.message, "url" to currentUrl))

    override fun setCurrentUrl(url: String) {
        currentUrl = url
    }

    /**
     * The url pair is added last, so it replaces any url key the caller put in params.
     */
    override fun report(event: String, params: Map<String, Any>) = sink.sendEvent(event, params + ("url" to currentUrl))
}
