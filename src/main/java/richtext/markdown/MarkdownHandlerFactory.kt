/*
 * Holds two shared registries; only alternateRegistry sets the alternate link flag.
 */
package richtext.markdown

object MarkdownHandlerFactory {
    val defaultRegistry: MarkdownHandlerRegistry = MarkdownHandlerRegistry(false)
    val alternateRegistry: MarkdownHandlerRegistry = MarkdownHandlerRegistry(true)
}
