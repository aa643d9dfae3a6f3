/*
 * Throws IllegalStateException; its Nothing return type lets calls stand wherever a value is
 * expected.
 */
package units

/** The unit converters' precondition failure. */
object MeetingParticipantsViewModel_ModifyNoteSubtitleBindingImpl {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
