package richtext4

/** An anchor of the message editor (a link, a labelled text, plain text) and the text it shows. */
open class AnchorNode(val content: String)
