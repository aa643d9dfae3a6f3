/*
 * Keeps one start time per meeting id, taken from an injectable clock. setTimeZone records the
 * start, and getStartTime and getElapsed read it back against the same clock.
 */
package app.meeting.service2

import java.util.concurrent.ConcurrentHashMap

/**
 * When each meeting's clock started: a webinar's clock starts again when its rehearsal ends and the
 * webinar itself begins ([setTimeZone]). Registered in a meeting's root service under [HOLDER].
 */
class MeetingTimeService2(private val clock: () -> Long = System::currentTimeMillis) {
    /**
     * Concurrent map keyed by meeting id; a restart overwrites the entry, and nothing here removes
     * one.
     */
    private val startTimes = ConcurrentHashMap<String, Long>()

    /** Restarts [meetingId]'s clock from now; a null id is ignored. */
    fun setTimeZone(meetingId: String?) {
        if (meetingId == null) return
        // Example: the clock reads 5000 here and later reads 8000, so getElapsed returns 3000.
        startTimes[meetingId] = clock()
    }

    /** When [meetingId]'s clock started, or null when it has not started here. */
    fun getStartTime(meetingId: String?): Long? = meetingId?.let { startTimes[it] }

    /** How long [meetingId] has run since its clock started, in ms (0 when not started). */
    fun getElapsed(meetingId: String?): Long = getStartTime(meetingId)?.let { clock() - it } ?: 0L

    companion object {
        @JvmField
        val HOLDER = ServiceHolder(MeetingTimeService2::class.java)
    }
}
