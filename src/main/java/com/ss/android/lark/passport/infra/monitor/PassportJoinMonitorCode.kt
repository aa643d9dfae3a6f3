/*
 * Start and result event names for joining by team code; these are plain vals, so Java reads them
 * through getters.
 */
package com.ss.android.lark.passport.infra.monitor

/** The monitor events of joining a team. */
object PassportJoinMonitorCode {
    val joinTenantTeamcodeStart = "passport_join_tenant_teamcode_start"
    val joinTenantTeamcodeResult = "passport_join_tenant_teamcode_result"
}
