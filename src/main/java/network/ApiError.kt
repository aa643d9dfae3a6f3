package network

/** Why a request to the server failed: its error code and message. */
class ApiError(val code: Int, val message: String?)
