package richtext4

/**
 * An anchor of the message editor (a link, a labelled text, plain text) and the text it shows, with
 * the style (the element's style map) its text is shown in; null when it has none.
 */
open class AnchorNode(val content: String) {
    var elementStyle: Map<String, String>? = null
}
