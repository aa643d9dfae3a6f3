package app.chat.block

/** The grid a list of cards is laid out in: the number of columns and the spacing between and around them (px). */
data class ColumnGridDecorationConfig(
    val spanCount: Int,
    val horizontalSpacing: Int = 0,
    val verticalSpacing: Int = 0,
    val includeEdge: Boolean = false,
)
