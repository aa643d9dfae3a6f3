/*
 * Marks anchor content as plain text, adding nothing beyond AnchorNode.
 */
package richtext4

class PlainTextItem(text: String) : AnchorNode(text)
