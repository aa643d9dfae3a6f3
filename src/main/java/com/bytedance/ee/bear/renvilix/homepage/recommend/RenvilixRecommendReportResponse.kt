/*
 * Mutable reply holder; a field left unset keeps 0 or null.
 */
package com.bytedance.ee.bear.renvilix.homepage.recommend

/** The server's answer to a recommend report: its code (0 for done) and message. */
class RenvilixRecommendReportResponse {
    var code: Int = 0
    var msg: String? = null
}
