/*
 * An immutable request: meetingId may be null, and rehearsalStatus defaults to null, so callers
 * pass it only when the action needs it.
 */
package com.ss.android.vc.entity.request

import com.ss.android.vc.entity.VideoChatSettings

/**
 * A host's management request on a meeting: what the host changes ([action]) and, for a webinar
 * settings change, the rehearsal status asked for.
 */
data class HostManageRequest(
    val meetingId: String?,
    val action: Action,
    val rehearsalStatus: VideoChatSettings.WebinarRehearsalStatusType? = null,
) {
    enum class Action {
        /** The webinar's settings change: its rehearsal starts or ends. */
        WEBINAR_SETTING_CHANGE,
    }
}
