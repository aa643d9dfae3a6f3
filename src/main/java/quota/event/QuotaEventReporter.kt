/*
 * Builds and sends analytics events for a quota pricing popup: reportClick sends
 * "common_pricing_popup_click" and reportView sends "common_pricing_popup_view". Both methods map
 * the check result to a view_type, the quota type to a function_scene and, through
 * QuotaWindowHelper, to a limit_type. They then merge the feature's tracking params from
 * QuotaTrackParams, add admin_flag and an optional cta_style, log the JSON and send it. Neither
 * method keeps state between calls.
 */
package quota.event

import android.content.Context
import com.ss.android.lark.mm.module.detail.baseinfo.MmBaseInfo
import com.ss.android.lark.mm.module.detail.quota.model.CheckQuotaResultType
import com.ss.android.lark.mm.module.detail.quota.model.MmQuotaData
import com.ss.android.lark.mm.module.detail.quota.model.QuotaType
import com.ss.android.lark.mm.statistics.hitpoint.MmHitPointContext
import app.common.MmLogger
import minutes.hitpoint.HitPointSender
import org.json.JSONObject

public object QuotaEventReporter {
    public fun reportClick(context: Context, type: QuotaType, baseInfo: MmBaseInfo?, quota: MmQuotaData?, click: String, result: CheckQuotaResultType, ctaStyle: Int? = null) {
        // The six upgrade and window-limit results all report "go_upgrade", while Regenerate and
        // UnLockContent both report "unlock_content". This table is repeated in reportView, so
        // change both together.
        val viewType = when (result) {
            CheckQuotaResultType.Upgrade, CheckQuotaResultType.MaskerUpgrade, CheckQuotaResultType.WindowLimited5H, CheckQuotaResultType.WindowLimited7D, CheckQuotaResultType.MaskWindowLimited5H, CheckQuotaResultType.MaskWindowLimited7D -> {
                "go_upgrade"
            }
            CheckQuotaResultType.ContactOwnerRegenerate ->
                "contact_owner"
            CheckQuotaResultType.ContactAdminUpgrade ->
                "contact_admin"
            CheckQuotaResultType.Regenerate ->
                "unlock_content"
            CheckQuotaResultType.UnLockContent ->
                "unlock_content"
            else ->
                "other"
        }
        // This when has no else branch, so adding a QuotaType constant stops compilation here.
        // reportView instead falls back to "" through its else branch.
        val functionScene = when (type) {
            QuotaType.ASR ->
                "ai_minutes_transcript"
            QuotaType.AI_SUMMARY ->
                "ai_minutes_notes"
            QuotaType.MempopeDeviceBonus ->
                ""
        }
        // functionType defaults to "none", so function_type ends up "none" unless the feature's
        // tracking data carries a non-empty value.
        val quotaTrackParams = QuotaTrackParams.fromQuota(quota, type)
        val isAdmin = quota?.isAdmin(type)
        // When baseInfo is null, the event is sent with a bare context.
        val mmHitPointContext: MmHitPointContext = if (baseInfo != null) MmHitPointContext(baseInfo) else MmHitPointContext()
        val jSONObject = JSONObject()
        jSONObject.put("click", click)
        jSONObject.put("view_type", viewType)
        jSONObject.put("function_scene", functionScene)
        // For example, WindowLimited5H gives "5h", and Upgrade gives "".
        jSONObject.put("limit_type", QuotaWindowHelper.getLimitType(result))
        // Tracking params are written after click, view_type, function_scene and limit_type, so a
        // tracking key with one of those names replaces the value. cta_style and admin_flag are
        // written later, so they win over tracking keys.
        quotaTrackParams.fillJson(jSONObject)
        if (ctaStyle != null) {
            jSONObject.put("cta_style", ctaStyle as Int)
        }
        // isAdmin is null when quota is null, and JSONObject.put with a null value removes the
        // key, so admin_flag is then absent.
        jSONObject.put("admin_flag", isAdmin)
        MmLogger.logInfo("MmQuotaEvent", "[sendClickEvent], params: " + jSONObject)
        HitPointSender.sendContextEventWithParams(mmHitPointContext, "common_pricing_popup_click", jSONObject)
    }

    public fun reportView(context: Context, type: QuotaType, baseInfo: MmBaseInfo?, result: CheckQuotaResultType, quota: MmQuotaData?, ctaStyle: Int?) {
        val functionScene = when (type) {
            QuotaType.AI_SUMMARY -> {
                "ai_minutes_notes"
            }
            QuotaType.ASR -> {
                "ai_minutes_transcript"
            }
            else -> {
                ""
            }
        }
        val viewType = when (result) {
            CheckQuotaResultType.Upgrade, CheckQuotaResultType.MaskerUpgrade, CheckQuotaResultType.WindowLimited5H, CheckQuotaResultType.WindowLimited7D, CheckQuotaResultType.MaskWindowLimited5H, CheckQuotaResultType.MaskWindowLimited7D -> {
                "go_upgrade"
            }
            CheckQuotaResultType.ContactOwnerRegenerate ->
                "contact_owner"
            CheckQuotaResultType.ContactAdminUpgrade ->
                "contact_admin"
            CheckQuotaResultType.Regenerate ->
                "unlock_content"
            CheckQuotaResultType.UnLockContent ->
                "unlock_content"
            else ->
                "other"
        }
        val quotaTrackParams = QuotaTrackParams.fromQuota(quota, type)
        val isAdmin = quota?.isAdmin(type)
        val mmHitPointContext: MmHitPointContext = if (baseInfo != null) MmHitPointContext(baseInfo) else MmHitPointContext()
        val jSONObject = JSONObject()
        // cta_style is put before fillJson here, so a tracking key named cta_style overrides it,
        // unlike in reportClick.
        if (ctaStyle != null) {
            jSONObject.put("cta_style", ctaStyle as Int)
        }
        jSONObject.put("view_type", viewType)
        jSONObject.put("function_scene", functionScene)
        jSONObject.put("limit_type", QuotaWindowHelper.getLimitType(result))
        quotaTrackParams.fillJson(jSONObject)
        // admin_flag is written last, so tracking params cannot override it.
        jSONObject.put("admin_flag", isAdmin)
        MmLogger.logInfo("MmQuotaEvent", "[sendViewEvent], params: " + jSONObject)
        HitPointSender.sendContextEventWithParams(mmHitPointContext, "common_pricing_popup_view", jSONObject)
    }
}
