package chat.generictool.ui

import chat.generictool.ZenneRoViewInput

/** A generic tool card's state: its header input, whether it has a footer, is folded and takes fold clicks. */
data class GenericToolUiState(
    val zenneRoViewInput: ZenneRoViewInput? = null,
    val hasFooter: Boolean = false,
    val isFolded: Boolean = false,
    val hasParseClick: Boolean = false,
)
