package app.network4

/** What came with a failed request: the request itself and the server's raw answer ([message]). */
class ErrorContext(val request: RequestInfo, val message: String?)
