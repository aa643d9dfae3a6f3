/*
 * Carries a required url and recordPath and exposes them through getObjects in that order.
 */
package speech

import params.ParamsBase

class UrlRequestParams(
    url: String,
    recordPath: String
) : ParamsBase() {
    val url = url

    val recordPath = recordPath
    override fun getObjects(): Array<Any?> {
        return arrayOf(url, recordPath)
    }
}
