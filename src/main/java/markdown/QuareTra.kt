package markdown

/** A node of parsed markdown: the same as the rich text markup's node. */
typealias QuareTra = richtext.markup.QuareTra
