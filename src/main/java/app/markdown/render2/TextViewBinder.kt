package app.markdown.render2

/**
 * A span of rendered markdown that binds itself to the TextView showing it (code blocks,
 * widgets); each kind declares its own bind calls.
 */
interface TextViewBinder
