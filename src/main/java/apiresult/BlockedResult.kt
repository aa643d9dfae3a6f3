package apiresult

import app.openapi.result.ApiSession

/** An open-API call that its permission check refused, with the code and message why. */
class BlockedResult(code: Int, message: String?) : ApiSession(code, message)
