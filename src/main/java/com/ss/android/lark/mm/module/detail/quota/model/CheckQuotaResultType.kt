/*
 * Lists every outcome a quota check can return; callers branch on the entry to choose what to
 * show.
 */
package com.ss.android.lark.mm.module.detail.quota.model

/** The outcome of a quota check on a minutes item: which limit was hit and what the user may do. */
enum class CheckQuotaResultType {
    Upgrade,
    MaskerUpgrade,
    WindowLimited5H,
    WindowLimited7D,
    MaskWindowLimited5H,
    MaskWindowLimited7D,
    ContactOwnerRegenerate,
    ContactAdminUpgrade,
    Regenerate,
    UnLockContent
}
