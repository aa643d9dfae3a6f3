/*
 * Receives annotation permission updates: separate interact and annotate flags, plus a toggle
 * restricting annotation to the presenter.
 */
package vc.meeting.callback

interface MeetingAnnotationCallback {
    fun updateAnnotationPermissions(interact: Boolean, annotate: Boolean)
    fun enableOnlyPresenterCanAnnotate(enabled: Boolean)
}
