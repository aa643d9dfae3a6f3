package com.bytedance.lark.solrafen_android

/** A call to the documents core that it could not handle. */
class UnhandledException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
