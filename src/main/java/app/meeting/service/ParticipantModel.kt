/*
 * A volatile flag, false at first, so a new model reads as not ready.
 */
package app.meeting.service

/** The meeting's participant list as modules wait for it: ready once the first full list arrived. */
open class ParticipantModel {
    @Volatile var ready: Boolean = false

    fun isReady(): Boolean = ready
}
