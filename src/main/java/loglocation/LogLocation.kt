package loglocation

/** The log-location recorder, as the profile's state updates name it. */
typealias LogLocation = logtrace.LogLocation
