package app.minutes.ui

/** A toast the recording page asks its host to show. */
class MmToastConfig(val text: String, val long: Boolean = false)
