package com.ss.android.vc.meeting.module.lobby.pb

/**
 * The outcome of a host's action on the lobby that the server pushes: which meeting, which users
 * it concerned, what was done, and whether it went through.
 */
data class VCManageResult(
    val meetingId: String? = null,
    val userIds: List<String> = emptyList(),
    val action: Action = Action.UNKNOWN,
    val isSuccess: Boolean = false,
    val errorCode: Int = 0,
) {
    /** What the host did. */
    enum class Action { UNKNOWN, ADMIT, REMOVE, ADMIT_ALL, REMOVE_ALL }
}
