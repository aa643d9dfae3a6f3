/*
 * Exposes the editor's current text, which may be null.
 */
package oblalin

/** The inline AI editor hosting a preview: the text it edits (also the id its copies are encrypted under). */
interface InlineEditor {
    val text: String?
}
