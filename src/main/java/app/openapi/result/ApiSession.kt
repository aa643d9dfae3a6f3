package app.openapi.result

import apicheck.CheckResult

/** The permission answer an open-API call runs under (see [CheckResult]). */
open class ApiSession(code: Int, message: String?) : CheckResult(code, message)
