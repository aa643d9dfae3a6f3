package app.blockquote

/** An inline citation of an answer: its title and subtitle and the source it cites. */
data class TitledItem(
    val title: String? = null,
    val subtitle: String? = null,
    val url: String? = null,
    val sourceTitle: String? = null,
    val sourceType: String? = null,
    val sourceName: String? = null,
)
