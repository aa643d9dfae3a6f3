package richtext.markup

/** A markdown node that stands inline, within a line of text. */
abstract class SpanNode : QuareTra()
