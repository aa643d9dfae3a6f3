package logtrace

/** The log-location recorder, as the safe mode's stores name it. */
typealias LogLocation = app.report7.LogLocation
