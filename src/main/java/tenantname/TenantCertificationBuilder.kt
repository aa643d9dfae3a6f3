/*
 * Builds a one-character spannable that carries a tenant certification badge, or null when no
 * badge should show. Callers set the data through the chainable setter, which stores it in a
 * mutable field, and then call build. build chooses the badge text, colors and icon from the
 * certificate status and wraps the badge in a span over a placeholder character. Any throwable
 * during build is logged and also yields null.
 */
package tenantname

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.norriren.framework.utils.UIUtils
import com.ss.android.lark.log.Log
import com.obralix.lark.platform.component.widget_biz_tenantname.R
import com.obralix.lark.platform.component.widget_biz_tenantname.data.TenantCertificationData
import app.report7.ModuleLogger
import ui.badge.BadgeDrawable
import ui.badge.TenantTagSpan

class TenantCertificationBuilder(private val context: Context) {
    /**
     * Stays null until the setter is called, and build returns null while it is null.
     */
    private var certificationData: TenantCertificationData? = null

    fun setCertificationData(certificationData: TenantCertificationData?): TenantCertificationBuilder {
        this.certificationData = certificationData
        return this
    }

    fun build(): SpannableStringBuilder? {
        return try {
            val dataNonNull = certificationData
            // Comparing with true means a null sign flag hides the badge, just like false.
            if (dataNonNull == null || dataNonNull.getShowCertSign() != true) {
                return null
            }
            // The tinted icon is created before the status is checked, but only the certified
            // badge uses it.
            val verifyIcon = UIUtils.getDrawable(context, R.drawable.ud_icon_verify_filled).apply {
                setTint(UIUtils.getColor(context, R.color.blue_04b49c))
            }

            val tenantTagText: String
            val tenantTagBackgroundColor: Int
            val tenantTagTextColor: Int
            // EXPIRED and UNCERTIFICATED share the neutral unverified badge with no icon. Any
            // other status yields null, so build returns null.
            val tenantCertificationTag = when (dataNonNull.getCertificateStatus()) {
                TenantCertificationData.CertificateStatus.CERTIFICATED -> {
                    tenantTagText = UIUtils.getString(context, R.string.Lark_TenantVerified_Label)
                    tenantTagBackgroundColor = UIUtils.getColor(context, R.color.udtoken_tag_bg_turquoise)
                    tenantTagTextColor = UIUtils.getColor(context, R.color.udtoken_tag_text_s_turquoise)
                    BadgeDrawable(context, verifyIcon, tenantTagText, tenantTagBackgroundColor, tenantTagTextColor)
                }
                TenantCertificationData.CertificateStatus.EXPIRED,
                TenantCertificationData.CertificateStatus.UNCERTIFICATED -> {
                    tenantTagText = UIUtils.getString(context, R.string.Lark_TenantUnverified_Label)
                    tenantTagBackgroundColor = UIUtils.getColor(context, R.color.udtoken_tag_neutral_bg_normal)
                    tenantTagTextColor = UIUtils.getColor(context, R.color.udtoken_tag_neutral_text_normal)
                    BadgeDrawable(context, null, tenantTagText, tenantTagBackgroundColor, tenantTagTextColor)
                }
                else -> null
            }

            if (tenantCertificationTag == null) {
                return null
            }

            // "$" is used as a placeholder for tenant certification tag
            SpannableStringBuilder().append("$").apply {
                // The builder holds only the placeholder, so length is 1 and the span covers
                // exactly the range 0 to 1.
                setSpan(TenantTagSpan(tenantCertificationTag), length - 1, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        } catch (e: Throwable) {
            ModuleLogger.record("modules/platform-feature/widget-biz-tenantname/", "TenantCertificationBuilder", "75")
            Log.e(TAG, "TenantCertificationBuilder#build failed", e)
            null
        }
    }

    companion object {
        private const val TAG = "TenantName"
    }
}
