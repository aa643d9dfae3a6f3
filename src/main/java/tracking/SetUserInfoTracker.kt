/*
 * Builds route reports and hands them to PassportRouteReporter. The start and resume views share
 * report, which adds only flow_type. The blocked-region and submit events build their own builder
 * with extra fields. Every event passes flow_type to the builder, even when it is null.
 */
package tracking

import app.provider4.PassportRouteReporter
import app.provider4.PassportRouteReporter.RouteReportBuilder

/** Reports the name page's events (shown, shown again, a blocked region, submitted). */
object SetUserInfoTracker {
    @JvmStatic
    fun trackStart(flowType: String?) = report("passport_user_info_setting_view", flowType)

    @JvmStatic
    fun trackResume(flowType: String?) = report("passport_user_info_setting_resume_view", flowType)

    /** The chosen region (its calling code) may not join this tenant. */
    @JvmStatic
    fun trackRegionBlocked(flowType: String?, countryCode: String?) {
        PassportRouteReporter.report(
            RouteReportBuilder("passport_user_info_setting_region_blocked")
                .put("flow_type", flowType)
                .put("country_code", countryCode)
        )
    }

    @JvmStatic
    fun trackSubmit(flowType: String?, nextStep: Int) {
        // The submit event always carries click "next" together with the numeric next step the
        // caller passes.
        PassportRouteReporter.report(
            RouteReportBuilder("passport_user_info_setting_click")
                .put("flow_type", flowType)
                .put("click", "next")
                .put("next_step", nextStep)
        )
    }

    private fun report(event: String, flowType: String?) {
        PassportRouteReporter.report(RouteReportBuilder(event).put("flow_type", flowType))
    }
}
