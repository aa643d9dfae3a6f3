/*
 * Event names for the verification and personal-info commit steps, paired as start and result and
 * exposed to Java as static fields.
 */
package com.ss.android.lark.passport.infra.monitor

/** The monitor events of the sign-in steps. */
object StepMonitorCode {
    @JvmField val startMoVerify = "passport_mo_verify_start"
    @JvmField val moVerifyResult = "passport_mo_verify_result"
    @JvmField val startPersonalInfoCommit = "passport_personal_info_commit_start"
    @JvmField val personalInfoCommitResult = "passport_personal_info_commit_result"
}
