package app.blockquote

/**
 * The markdown settings a code block is highlighted with; the code block renderers only hand it on.
 */
class CustomMarkDownInfo
