/*
 * Wraps the meeting model container as the model given to FullDialogPresenter.
 */
package vc.dialog

import com.ss.vc.core.inmeeting.module.MeetingModelContainer
import vc.meeting.base.MeetingModuleHolder

class FullDialogModel(modelContainer: MeetingModelContainer) : MeetingModuleHolder(modelContainer)
