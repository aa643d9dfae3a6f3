/*
 * Turns a GetFeatureUpgradeResponse into a GetFeatureUpgradeEntity by converting the two
 * string-keyed maps it carries. Entries of the first map go straight through
 * convertFeatureUpgrade. Entries of the second go through convertEntry2FeatureUpgrade, which
 * converts its optional feature upgrade and qualify access in turn. convertFeatureUpgrade uses the
 * display quota style to pick whether the AI and ASR amounts come from the free fields or the
 * regular ones, and it copies display text, tracking data, buy links and quota lists into entity
 * types. Quota enums are mapped by QuotaEnumConverter, and no state is kept between calls.
 */
package vc.convert

import com.ss.android.lark.pb.videochat_my_ai.DisplayQuotaStyle
import com.ss.android.lark.pb.videochat_my_ai.GetFeatureUpgradeResponse
import com.ss.android.vc.entity.AIAmountInfo
import com.ss.android.vc.entity.ASRAmountInfo
import com.ss.android.vc.entity.DisplayQuota
import com.ss.android.vc.entity.DisplayQuotaSource
import com.ss.android.vc.entity.Entry2FeatureUpgrade
import com.ss.android.vc.entity.FeatureUpgrade
import com.ss.android.vc.entity.GetFeatureUpgradeEntity
import com.ss.android.vc.entity.QualifyAccess
import com.ss.android.vc.entity.QuotaType
import com.ss.android.lark.pb.videochat_my_ai.Entry2FeatureUpgrade as PbEntry2FeatureUpgrade
import com.ss.android.lark.pb.videochat_my_ai.FeatureUpgrade as PbFeatureUpgrade
import com.ss.android.lark.pb.videochat_my_ai.QualifyAccess as PbQualifyAccess
import converter.Converter2

/**
 * Stateless converter, and a null response converts to null.
 */
class FeatureUpgradeConverter :
    Converter2<GetFeatureUpgradeResponse?, GetFeatureUpgradeEntity?> {
    /**
     * Builds one FeatureUpgrade entity. Nested messages that are absent become null, except the
     * quota list, which is mapped as given.
     */
    private fun convertFeatureUpgrade(pbFeatureUpgrade: PbFeatureUpgrade): FeatureUpgrade {
        val displayText =
            if (pbFeatureUpgrade.mdisplay_text != null) {
                // The content list is copied into a new ArrayList, so the entity does not share
                // the protobuf's list. An absent content stays null.
                com.ss.android.vc.entity.FeatureDisplayText(
                    pbFeatureUpgrade.mdisplay_text?.mtitle,
                    pbFeatureUpgrade.mdisplay_text?.mdesc,
                    if (pbFeatureUpgrade.mdisplay_text!!.mcontent != null) ArrayList(
                        pbFeatureUpgrade.mdisplay_text!!.mcontent
                    ) else null,
                    pbFeatureUpgrade.mdisplay_text?.mbuy_btn,
                    pbFeatureUpgrade.mdisplay_text?.mintro_link
                )
            } else {
                null
            }

        val mdataTracing =
            if (pbFeatureUpgrade.mdata_tracking != null) {
                // Tracking pairs are copied one by one into a new HashMap. An absent map gives
                // null rather than an empty map.
                val dataTracingMap = HashMap<String, String>()
                for ((key, value) in pbFeatureUpgrade.mdata_tracking) {
                    dataTracingMap[key] = value
                }
                dataTracingMap
            } else {
                null
            }

        val quotaStyle =
            pbFeatureUpgrade.mdisplay_quota_style ?: DisplayQuotaStyle.DefaultDisplayQuotaStyle

        // Black box style switches both amount blocks below to the free-quota fields. For example,
        // with BlackBoxDisplayQuotaStyle, a null mfree_ai_amount and an mai_amount of 100, the AI
        // amount becomes 0, while with any other style it becomes 100. Free display flags that are
        // null count as false.
        val isBlackBox =
            if (quotaStyle == DisplayQuotaStyle.BlackBoxDisplayQuotaStyle) true else false

        val aiAmountInfo =
            pbFeatureUpgrade.mai_amount_info?.let { pbAiAmountInfo ->
                AIAmountInfo(
                    if (isBlackBox) pbAiAmountInfo.mfree_ai_amount ?: 0 else pbAiAmountInfo.mai_amount.toLong(),
                    if (isBlackBox) pbAiAmountInfo.mfree_ai_usage ?: 0 else pbAiAmountInfo.mai_usage.toLong(),
                    pbAiAmountInfo.mai_unlimit_trial_left_day.toLong(),
                    QuotaType.fromValue(pbAiAmountInfo.mdisplay_quota_type.value),
                    if (isBlackBox) pbAiAmountInfo.menable_free_ai_display == true else pbAiAmountInfo.menable_ai_display,
                    pbAiAmountInfo.mai_minutes_amount.toLong(),
                    pbAiAmountInfo.mai_minutes_usage.toLong(),
                    pbAiAmountInfo.menable_ai_minutes_display
                )
            }

        val asrAmountInfo =
            pbFeatureUpgrade.masr_amount_info?.let { pbAsrAmountInfo ->
                ASRAmountInfo(
                    if (isBlackBox) pbAsrAmountInfo.menable_free_asr_display == true else pbAsrAmountInfo.menable_asr_display,
                    if (isBlackBox) pbAsrAmountInfo.mfree_asr_amount ?: 0 else pbAsrAmountInfo.masr_amount.toLong(),
                    if (isBlackBox) pbAsrAmountInfo.mfree_asr_usage ?: 0 else pbAsrAmountInfo.masr_usage.toLong(),
                )
            }

        // Pairs with an empty key or value are skipped, so {"a": "", "b": "u"} yields {"b": "u"}.
        // The result is null only when the field is absent, and it is empty when every pair is
        // skipped.
        val buyUrl =
            if (pbFeatureUpgrade.mfunction_scene_buy_url != null) {
                val features = HashMap<String, String>()
                for ((key, value) in pbFeatureUpgrade.mfunction_scene_buy_url) {
                    if (key.isNotEmpty() && value.isNotEmpty()) {
                        features[key] = value
                    }
                }
                features
            } else {
                null
            }

        val canBuy = pbFeatureUpgrade.mcan_buy
        val link = pbFeatureUpgrade.mbuy_url

        val benefitCenterLink = pbFeatureUpgrade.mbenefit_center_url

        // Each quota entry and its sources are mapped field by field. A null auth key becomes "",
        // a null visibility becomes false and a null usage becomes 0, and enum fields go through
        // QuotaEnumConverter.
        val quotaItems = pbFeatureUpgrade.mdisplay_quota_list.map { pbQuotaItem ->
            DisplayQuota(
                quotaAuthKey = pbQuotaItem.mauth_key ?: "",
                quotaUnit = QuotaEnumConverter.convertQuotaUnit(pbQuotaItem.mquota_unit),
                amount = pbQuotaItem.mamount,
                remaining = pbQuotaItem.mremaining,
                sourceList = pbQuotaItem.msource_list.map { pbSourceItem ->
                    DisplayQuotaSource(
                        sourceType = QuotaEnumConverter.convertSourceType(pbSourceItem.msource_type),
                        amount = pbSourceItem.mamount,
                        remaining = pbSourceItem.mremaining,
                        refreshType = QuotaEnumConverter.convertRefreshType(pbSourceItem.mrefresh_type),
                        refreshTime = pbSourceItem.mrefresh_time,
                        isVisible = pbSourceItem.mis_visible == true,
                        grantSource = QuotaEnumConverter.convertGrantSource(pbSourceItem.mgrant_source),
                        displayText = pbSourceItem.mdisplay_text
                    )
                },
                isVisible = pbQuotaItem.mis_visible == true,
                amountUsage = pbQuotaItem.musage ?: 0
            )
        }

        return FeatureUpgrade(
            canBuy,
            link,
            displayText,
            mdataTracing,
            aiAmountInfo,
            asrAmountInfo,
            quotaStyle,
            buyUrl,
            benefitCenterLink,
            quotaItems
        )
    }

    /**
     * The expire time is widened to Long, and the access and popup flags pass through as they are.
     */
    private fun convertQualifyAccess(pbQualifyAccess: PbQualifyAccess): QualifyAccess {
        return QualifyAccess(
            pbQualifyAccess.maccess,
            pbQualifyAccess.mexpire_time.toLong(),
            pbQualifyAccess.mpopup_shown
        )
    }

    /**
     * Both maps keep their keys. Each value is asserted non-null with !!, so a null value in
     * either map throws NullPointerException and no entity is returned.
     */
    override fun convert(featureUpgradeResponse: GetFeatureUpgradeResponse?): GetFeatureUpgradeEntity? {
        featureUpgradeResponse ?: return null
        val convertedFeatureUpgrades = HashMap<String, FeatureUpgrade>()
        for ((key, value) in featureUpgradeResponse.mfeature_upgrade_map) {
            convertedFeatureUpgrades[key] = convertFeatureUpgrade(value!!)
        }
        val convertedEntry2FeatureUpgrades =
            HashMap<String, Entry2FeatureUpgrade>()
        for ((key, value) in featureUpgradeResponse.mfeature_upgrade_map_v2) {
            convertedEntry2FeatureUpgrades[key] = convertEntry2FeatureUpgrade(value!!)
        }
        return GetFeatureUpgradeEntity(
            convertedFeatureUpgrades,
            convertedEntry2FeatureUpgrades
        )
    }

    /**
     * Public, unlike the other helpers. Each optional part is converted only when present and
     * otherwise stays null.
     */
    fun convertEntry2FeatureUpgrade(pbEntry2FeatureUpgrade: PbEntry2FeatureUpgrade): Entry2FeatureUpgrade {
        return Entry2FeatureUpgrade(
            pbEntry2FeatureUpgrade.mfeature_upgrade?.let { convertFeatureUpgrade(it) },
            pbEntry2FeatureUpgrade.mqualify_access?.let { convertQualifyAccess(it) }
        )
    }
}
