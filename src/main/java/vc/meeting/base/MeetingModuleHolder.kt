/*
 * Open base that keeps one meeting model container and exposes it only to subclasses.
 */
package vc.meeting.base

import com.ss.vc.core.inmeeting.module.MeetingModelContainer

open class MeetingModuleHolder(
    private val module: MeetingModelContainer
) {

    protected fun getModule(): MeetingModelContainer = module
}
