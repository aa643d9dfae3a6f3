package chat.generictool.ui

/** What a generic tool card does on a click on the card and on its fold/expand footer. */
class GenericToolActions(val onClick: () -> Unit, val onParseClick: () -> Unit)
