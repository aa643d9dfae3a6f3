/*
 * Follow is off for a null components object, and otherwise off while the switch named by
 * FOLLOW_DISABLED_KEY is on.
 */
package com.ss.vc.core.inmeeting.module.follow.base

import app.featureflags.FeatureSwitches
import app.fragment.presenter.MeetingComponents

/** Whether a user's meetings may follow shared documents (magic share). */
object FollowTalreRel {
    const val FOLLOW_DISABLED_KEY = "dravinix.meeting.follow.disabled"

    /** On unless the switch turning follow off is set for the user's tenant. */
    @JvmStatic
    fun isFollowEnabled(user: MeetingComponents?): Boolean =
        user != null && !FeatureSwitches.isEnabled(FOLLOW_DISABLED_KEY)
}
