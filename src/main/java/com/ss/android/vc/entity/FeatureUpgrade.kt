/*
 * Models the server's answer about buying more of a paid meeting feature. GetFeatureUpgradeEntity
 * maps feature keys to FeatureUpgrade offers, and maps entry keys to Entry2FeatureUpgrade pairs,
 * each joining an offer with trial access. An offer carries its display texts, its AI and
 * speech-to-text amounts and a list of DisplayQuota. Each quota in turn lists the
 * DisplayQuotaSource values it is made of. Only QuotaType maps wire numbers; the other quota enums
 * are plain constants.
 */
package com.ss.android.vc.entity

import com.ss.android.lark.pb.videochat_my_ai.DisplayQuotaStyle

/**
 * Buying more of a paid meeting feature: whether it can be bought and where, the texts to show, the
 * AI and speech-to-text amounts, how the quota is shown, buy links by scene and each quota.
 */
data class FeatureUpgrade(
    val canBuy: Boolean?,
    val link: String?,
    val displayText: FeatureDisplayText?,
    val dataTracking: HashMap<String, String>?,
    val aiAmountInfo: AIAmountInfo?,
    val asrAmountInfo: ASRAmountInfo?,
    val quotaStyle: DisplayQuotaStyle,
    val buyUrl: HashMap<String, String>?,
    val benefitCenterLink: String?,
    val quotaItems: List<DisplayQuota>,
)

/** The texts of an upgrade offer. */
data class FeatureDisplayText(
    val title: String?,
    val desc: String?,
    val content: ArrayList<String>?,
    val buyButton: String?,
    val introLink: String?,
)

/** The AI amounts: total, used, trial days left, how they are counted and whether each is shown. */
data class AIAmountInfo(
    val aiAmount: Long,
    val aiUsage: Long,
    val aiUnlimitTrialLeftDay: Long,
    val displayQuotaType: QuotaType,
    val enableAiDisplay: Boolean,
    val aiMinutesAmount: Long,
    val aiMinutesUsage: Long,
    val enableAiMinutesDisplay: Boolean,
)

/** The speech-to-text amounts: whether shown, total and used. */
data class ASRAmountInfo(val enableAsrDisplay: Boolean, val asrAmount: Long, val asrUsage: Long)

/** How an AI amount is counted. */
enum class QuotaType(val value: Int) {
    /**
     * UNKNOWN has number 0 and is also what fromValue returns for a number it doesn't know.
     */
    UNKNOWN(0), COUNT(1), MINUTES(2);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): QuotaType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/** One quota of a feature: its key, unit, amounts, where it comes from and whether it shows. */
data class DisplayQuota(
    val quotaAuthKey: String,
    val quotaUnit: QuotaUnit,
    val amount: Long?,
    val remaining: Long?,
    val sourceList: List<DisplayQuotaSource>,
    val isVisible: Boolean,
    val amountUsage: Long,
)

/** One source of a quota: its kind, amounts, when it refreshes, who granted it and its text. */
data class DisplayQuotaSource(
    val sourceType: QuotaSourceType,
    val amount: Long?,
    val remaining: Long?,
    val refreshType: QuotaRefreshType,
    val refreshTime: Long?,
    val isVisible: Boolean,
    val grantSource: QuotaGrantSource,
    val displayText: String?,
)

/**
 * These four enums carry no numbers of their own, so declaration order is their only ordinal.
 * Inserting a constant before another shifts every later ordinal.
 */
enum class QuotaUnit { UNKNOWN, TIMES, MINUTE, CHARACTER }

enum class QuotaSourceType { UNKNOWN, FREE, PACKAGE, GIFT }

enum class QuotaRefreshType { UNKNOWN, NEVER, DAILY, MONTHLY, YEARLY }

enum class QuotaGrantSource { UNKNOWN, TENANT, PERSONAL, ACTIVITY }

/** Whether the user may try a feature, until when, and whether the trial popup was shown. */
data class QualifyAccess(val access: Boolean?, val expireTime: Long, val popupShown: Boolean?)

/** An entry's upgrade offer and trial access; each null when the server sent none. */
data class Entry2FeatureUpgrade(val featureUpgrade: FeatureUpgrade?, val qualifyAccess: QualifyAccess?)

/** The upgrade offers: by feature, and by entry. */
data class GetFeatureUpgradeEntity(
    val featureUpgrades: Map<String, FeatureUpgrade>,
    val entry2FeatureUpgrades: Map<String, Entry2FeatureUpgrade>,
)
