package app.attachment.picker

/** One attachment of the input as it stands: its id and the state of its selector. */
data class SelectionSnapshot(val id: String, val state: SelectorState)
