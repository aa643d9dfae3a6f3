/*
 * Sends one route event each time a team code is verified.
 */
package passport.teamcode

import app.provider4.PassportRouteReporter
import app.provider4.PassportRouteReporter.RouteReportBuilder

/** Reports the join-by-team-code screen's events. */
object PassportTeamCodeReporter {
    /** The server's answer to a team code: accepted or not. */
    @JvmStatic
    fun reportVerifyResult(flowType: String?, success: Boolean) {
        // The event always records a "next" click; only flow_type and the success or failed result
        // vary.
        PassportRouteReporter.report(
            RouteReportBuilder("passport_team_code_input_click")
                .put("flow_type", flowType)
                .put("click", "next")
                .put("verify_result", if (success) "success" else "failed")
        )
    }
}
