/*
 * Sends route-report events for the phone-message send screen. Every report uses one event name
 * and carries the flow type and target "none". The click field separates the send button from
 * opening the messaging app. Only the two result reports add verify_result, as success or failed,
 * so a send click and its outcome are recorded as separate events.
 */
package passport.verifymo

import app.provider4.PassportRouteReporter
import app.provider4.PassportRouteReporter.RouteReportBuilder

object VerifyMoReporter {

    @JvmStatic
    fun reportMsgSendSucceeded(flowType: String?) {
        val builder = RouteReportBuilder("passport_indentity_verify_phone_msg_send_click")
                .put("flow_type", flowType)
                .put("click", "msg_send")
                .put("target", "none")
                .put("verify_result", "success")
        PassportRouteReporter.report(builder)
    }

    @JvmStatic
    fun reportMsgSendFailed(flowType: String?) {
        val builder = RouteReportBuilder("passport_indentity_verify_phone_msg_send_click")
                .put("flow_type", flowType)
                .put("click", "msg_send")
                .put("target", "none")
                .put("verify_result", "failed")
        PassportRouteReporter.report(builder)
    }

    /**
     * Carries no verify_result, so it records only the tap.
     */
    @JvmStatic
    fun reportMsgSendClick(flowType: String?) {
        val builder = RouteReportBuilder("passport_indentity_verify_phone_msg_send_click")
                .put("flow_type", flowType)
                .put("target", "none")
                .put("click", "msg_send")
        PassportRouteReporter.report(builder)
    }


    /**
     * Uses the same event name; only the click value open_msg_app tells it apart.
     */
    @JvmStatic
    fun reportOpenMsgAppClick(flowType: String?) {
        val builder = RouteReportBuilder("passport_indentity_verify_phone_msg_send_click")
                .put("flow_type", flowType)
                .put("target", "none")
                .put("click", "open_msg_app")
        PassportRouteReporter.report(builder)
    }
}
