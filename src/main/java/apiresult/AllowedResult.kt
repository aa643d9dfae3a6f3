package apiresult

import app.openapi.result.ApiSession

/** An open-API call that its permission check approved. */
class AllowedResult : ApiSession(0, null)
