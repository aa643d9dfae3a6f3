/*
 * Holds one user's choose status, which starts as UNKNOWN_CHOOSE.
 */
package com.ss.android.vc.entity.vote

/** One user's part in a poll. */
class UserVoteInfo {
    var chooseStatus: ChooseStatus = ChooseStatus.UNKNOWN_CHOOSE

    enum class ChooseStatus { UNKNOWN_CHOOSE, SUCCESS }
}
