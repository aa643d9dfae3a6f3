/*
 * Keys MmQuotaData's per-feature details, one entry per counted feature.
 */
package com.ss.android.lark.mm.module.detail.quota.model

/** The minutes features whose use is counted against a quota. */
enum class QuotaType {
    ASR,
    AI_SUMMARY,
    MempopeDeviceBonus
}
