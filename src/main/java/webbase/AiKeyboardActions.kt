package webbase

/** The base of a web view's permission holder. */
open class AiKeyboardActions
