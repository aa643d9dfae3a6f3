package loglocation

/** The log-location recorder, as the profile's state updates name it. */
typealias LogLocation = app.report7.LogLocation
