/*
 * A null or empty strategy name counts as none running; it starts null.
 */
package app.meeting.service

/** The meeting's follow (magic share / recording) state: whether a strategy is running now. */
open class FollowState {
    @Volatile var activeStrategy: String? = null

    fun hasActiveStrategy(): Boolean = !activeStrategy.isNullOrEmpty()
}
