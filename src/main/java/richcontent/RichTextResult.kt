package richcontent

/** A rich text rendered for a view: the text with its spans. */
class RichTextResult(val text: CharSequence)
