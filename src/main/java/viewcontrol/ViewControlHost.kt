package viewcontrol

import ui.callback.MeetingControl

/**
 * The meeting screen that a module's view control is built in: the screen host ([MeetingControl])
 * under the name the minutes modules give it.
 */
interface ViewControlHost : MeetingControl
