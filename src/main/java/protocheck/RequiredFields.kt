/*
 * Builds the missing-field exception through ArgsHelper, as a static call for Java callers.
 */
package protocheck

import app.util5.ArgsHelper

/** The error for a required message field that was not set. */
object RequiredFields {
    @JvmStatic
    fun missing(value: Any?, name: String): IllegalStateException = ArgsHelper.illegalState(value, name)
}
