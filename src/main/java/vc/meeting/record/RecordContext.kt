/*
 * Hands a meeting model container to the shared module holder base.
 */
package vc.meeting.record

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class RecordContext(container: MeetingModelContainer) : MeetingModuleHolder(container)
