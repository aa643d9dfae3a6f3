package richtext.property

/** The parsers written against this name are the same kind as [RichTextParser]. */
typealias IRichTextParser<T> = RichTextParser<T>
