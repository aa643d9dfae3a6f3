/*
 * Listener for meeting events: dismissal, retry requests, and tip or notice messages that each
 * carry a title and content.
 */
package vc.meeting.callback

interface MeetingEventListener {
    fun onDismiss()
    fun onRetry()
    fun showTip(title: String, content: String)
    fun showNotice(title: String, content: String)
}
