package host

/** The meeting screen that a module's views are built in: the screen host under the name the minutes tabs give it. */
typealias MeetingViewHost = ui.callback.MeetingControl
