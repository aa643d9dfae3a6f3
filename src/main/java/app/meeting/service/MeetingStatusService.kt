package app.meeting.service

/**
 * A meeting's status switches that outlive the dialogs showing them: [followEnabled] and
 * [followPending], registered on the meeting's services and read back when a dialog opens again.
 */
open class MeetingStatusService {
    @Volatile
    var followEnabled: Boolean = false

    @Volatile
    var followPending: Boolean = false
}
