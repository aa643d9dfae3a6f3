/*
 * Wraps the meeting model container for reactions and adds no state or behavior.
 */
package reaction

import vc.meeting.base.MeetingModuleHolder
import com.ss.vc.core.inmeeting.module.MeetingModelContainer

class ReactionModel(moduleHolder: MeetingModelContainer) : MeetingModuleHolder(moduleHolder) {

    companion object {}
}
