package ui.listener

/** An item that can be selected in a list: its id and shown title. */
data class SelectionItem(val id: String, val title: String)
