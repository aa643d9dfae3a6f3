/*
 * Creates each meeting module on first use and returns that same instance afterwards.
 */
package com.ss.android.vc.meeting.module

import com.ss.android.vc.meeting.module.reaction.MeetingReactionView
import com.ss.android.vc.meeting.module.reaction.ReactionView

/** A meeting's in-meeting modules, each made once for the meeting. */
class MeetingModuleManager {
    /**
     * by lazy runs the factory once, under a lock by default.
     */
    private val reactionModule: ReactionView by lazy { MeetingReactionView() }

    fun getReactionView(): ReactionView = reactionModule
}
