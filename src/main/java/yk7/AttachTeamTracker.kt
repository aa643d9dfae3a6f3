/*
 * Both clicks send feed_team_click with a click parameter naming the entry. If Koin has no
 * EventSink registered, the event is dropped without notice.
 */
package yk7

import eventsink.EventSink
import org.koin.java.KoinJavaComponent

/** The team feed's analytics: taps on its create-team entries, to the program's [EventSink]. */
object AttachTeamTracker {
    private const val CLICK_EVENT = "feed_team_click"

    @JvmStatic
    fun trackCreateTeamItemClick() = send("create_team_item")

    @JvmStatic
    fun trackTeamIntroCreateClick() = send("team_intro_create")

    private fun send(click: String) {
        KoinJavaComponent.getOrNull<EventSink>(EventSink::class.java)?.sendEvent(CLICK_EVENT, mapOf("click" to click))
    }
}
