package markdown

/** A view that shows a message's markdown: what a click or a long click on the message happened on. */
interface MarkdownHost
