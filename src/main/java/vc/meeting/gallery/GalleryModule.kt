/*
 * Gallery module holder over the meeting model container, adding no members of its own.
 */
package vc.meeting.gallery

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class GalleryModule(container: MeetingModelContainer) : MeetingModuleHolder(container) {

    companion object {

    }
}
