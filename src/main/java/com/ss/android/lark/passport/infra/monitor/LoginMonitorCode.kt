/*
 * Event names for the identity-provider prepare step, as a start and result pair exposed to Java
 * as fields.
 */
package com.ss.android.lark.passport.infra.monitor

/** The monitor events of signing in. */
object LoginMonitorCode {
    @JvmField val startIdpLoginPrepare = "passport_idp_login_prepare_start"
    @JvmField val idpLoginPrepareResult = "passport_idp_login_prepare_result"
}
