/*
 * Maps four server quota enums, the unit, source type, refresh period and grant source, onto the
 * program's enums with explicit when branches. A null or any value without a branch becomes
 * UNKNOWN, so these functions never return null.
 */
package vc.convert

import com.ss.android.lark.pb.videochat_my_ai.FeatureUpgrade
import com.ss.android.vc.entity.QuotaGrantSource
import com.ss.android.vc.entity.QuotaRefreshType
import com.ss.android.vc.entity.QuotaSourceType
import com.ss.android.vc.entity.QuotaUnit

/** The quota enums of an upgrade offer as the server sends them, turned into the program's by name; none is UNKNOWN. */
object QuotaEnumConverter {
    /**
     * when on a nullable enum matches null only in else, so a missing unit gives UNKNOWN rather
     * than an exception.
     */
    fun convertQuotaUnit(pb: FeatureUpgrade.QuotaUnit?): QuotaUnit = when (pb) {
        FeatureUpgrade.QuotaUnit.TIMES -> QuotaUnit.TIMES
        FeatureUpgrade.QuotaUnit.MINUTE -> QuotaUnit.MINUTE
        FeatureUpgrade.QuotaUnit.CHARACTER -> QuotaUnit.CHARACTER
        else -> QuotaUnit.UNKNOWN
    }

    /**
     * A constant added to FeatureUpgrade.SourceType without a branch here becomes UNKNOWN
     * silently, since else absorbs it.
     */
    fun convertSourceType(pb: FeatureUpgrade.SourceType?): QuotaSourceType = when (pb) {
        FeatureUpgrade.SourceType.FREE -> QuotaSourceType.FREE
        FeatureUpgrade.SourceType.PACKAGE -> QuotaSourceType.PACKAGE
        FeatureUpgrade.SourceType.GIFT -> QuotaSourceType.GIFT
        else -> QuotaSourceType.UNKNOWN
    }

    fun convertRefreshType(pb: FeatureUpgrade.RefreshType?): QuotaRefreshType = when (pb) {
        FeatureUpgrade.RefreshType.NEVER -> QuotaRefreshType.NEVER
        FeatureUpgrade.RefreshType.DAILY -> QuotaRefreshType.DAILY
        FeatureUpgrade.RefreshType.MONTHLY -> QuotaRefreshType.MONTHLY
        FeatureUpgrade.RefreshType.YEARLY -> QuotaRefreshType.YEARLY
        else -> QuotaRefreshType.UNKNOWN
    }

    /**
     * The mapping goes by branch, not by ordinal, so the two enums may order their constants
     * differently.
     */
    fun convertGrantSource(pb: FeatureUpgrade.GrantSource?): QuotaGrantSource = when (pb) {
        FeatureUpgrade.GrantSource.TENANT -> QuotaGrantSource.TENANT
        FeatureUpgrade.GrantSource.PERSONAL -> QuotaGrantSource.PERSONAL
        FeatureUpgrade.GrantSource.ACTIVITY -> QuotaGrantSource.ACTIVITY
        else -> QuotaGrantSource.UNKNOWN
    }
}
