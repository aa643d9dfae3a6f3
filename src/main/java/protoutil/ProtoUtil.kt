package protoutil

import app.util5.ArgsHelper

/** The error for a required message field that was not set. */
fun illegalState(value: Any?, name: String): IllegalStateException = ArgsHelper.illegalState(value, name)
