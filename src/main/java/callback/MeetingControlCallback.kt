package callback

/** The busy-line view control names the meeting screen's host under this package; it is [ui.callback.MeetingControl]. */
typealias MeetingControlCallback = ui.callback.MeetingControl
