/*
 * Read-only flags for allowed calendar, check-in, event and video-call features.
 */
package session.info

interface FeaturePermissions {
    val calendarAvailable: Boolean
    val canCreateCheckIn: Boolean
    val canCreateEvent: Boolean
    val canCreateEventDoc: Boolean
    val vcEnabled: Boolean
}
