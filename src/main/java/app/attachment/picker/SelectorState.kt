/*
 * A closed set of states. The three without data are singletons; Filled carries what was picked,
 * and Failed carries an error that may be null.
 */
package app.attachment.picker

/**
 * The state of one attachment of the input: nothing picked, being uploaded, filled with what was
 * picked (uploaded, may still be checked), completed (ready to send) or failed. Only filled and
 * completed attachments may be sent.
 */
sealed class SelectorState {
    object Empty : SelectorState()

    object Uploading : SelectorState()

    data class Filled(val data: SelectorData) : SelectorState()

    object Completed : SelectorState()

    data class Failed(val error: Throwable?) : SelectorState()
}
