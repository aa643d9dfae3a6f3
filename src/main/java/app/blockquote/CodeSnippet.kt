package app.blockquote

/** A code block of an answer: its code and its language ("table" for a table copied as text). */
data class CodeSnippet(val code: String, val language: String)
