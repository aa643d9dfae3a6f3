/*
 * Exposes the RichTextMarkdownExtension companion instance through a single shared object.
 */
package richtext.markdown

object RichTextExtensionHolder {
    val extension = RichTextMarkdownExtension
}
