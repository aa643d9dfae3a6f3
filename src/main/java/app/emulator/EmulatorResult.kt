package app.emulator

/** A device found to be an emulator: which check found it, what it saw and why it counts. */
class EmulatorResult(val category: String, val value: String, val reason: String)

/** A device that may be an emulator, with the same details. */
class MaybeEmulatorResult(val category: String, val value: String, val reason: String)
