package app.doc

/**
 * A document in the user's list: its name (empty when untitled), type, last open time in seconds
 * (null when never opened), applink, and the subtitle that carries its token.
 */
data class DocItem(
    val name: String,
    val docType: Int,
    val time: Long?,
    val url: String,
    val subtitle: String,
)
