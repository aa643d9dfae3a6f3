package app.errcode

/** An error handed back in a result: its code (0: none) and message. */
open class ErrorPayload(val code: Int, val message: String?)
