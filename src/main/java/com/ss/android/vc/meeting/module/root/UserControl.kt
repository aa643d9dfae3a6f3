/*
 * Gives the current meeting user, or null when there is none.
 */
package com.ss.android.vc.meeting.module.root

import com.ss.android.vc.entity.DravinixUser

/** The user of this device in the meeting. */
interface UserControl {
    fun getCurrentUser(): DravinixUser?
}
