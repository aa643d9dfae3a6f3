/*
 * Two volatile flags, both false at first, so a new bar such as MeetingInfo's fallback reads as
 * off.
 */
package app.meeting.service

/** The meeting's annotation bar: whether annotating is allowed ([isEnabled]) and whether it is in use ([isActive]). */
open class AnnotationBar {
    @Volatile var enabled: Boolean = false
    @Volatile var active: Boolean = false

    fun isEnabled(): Boolean = enabled

    fun isActive(): Boolean = active
}
