/*
 * Holds the displayable parts of a reach item: an optional layout, texts and icon, plus its
 * actions and buttons.
 */
package reach

data class ReachContent(
    val layout: Int? = null,
    val title: String? = null,
    val icon: String? = null,
    val subtitle: String? = null,
    val actions: List<ReachAction> = emptyList(),
    val buttons: List<ReachButton> = emptyList(),
)
