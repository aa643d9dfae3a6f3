/*
 * Checks that TenantCertificationBuilder returns a one-character "$" text carrying a single
 * TenantTagSpan badge when the sign is shown and a status is known, and null otherwise.
 */
package tenantname

import android.text.Spanned
import com.obralix.lark.platform.component.widget_biz_tenantname.data.TenantCertificationData
import com.obralix.lark.platform.component.widget_biz_tenantname.data.TenantCertificationData.CertificateStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.badge.TenantTagSpan

@RunWith(RobolectricTestRunner::class)
class TenantCertificationBuilderTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun build(show: Boolean?, status: CertificateStatus?) =
        TenantCertificationBuilder(context).setCertificationData(TenantCertificationData(show, status)).build()

    @Test
    fun aCertifiedOrUncertifiedTenantGetsItsBadgeInPlaceOfAPlaceholder() {
        for (status in CertificateStatus.values()) {
            val text = build(true, status)!!
            assertEquals("$", text.toString())
            val spans = text.getSpans(0, 1, TenantTagSpan::class.java)
            assertEquals(1, spans.size)
            // With an exclusive-inclusive span, text inserted right after the placeholder also
            // falls inside the badge span.
            assertEquals(Spanned.SPAN_EXCLUSIVE_INCLUSIVE, text.getSpanFlags(spans[0]))
            // A positive width shows that the badge takes up room on the line.
            assertTrue(spans[0].getSize(android.graphics.Paint(), text, 0, 1, null) > 0)
        }
    }

    @Test
    fun noBadgeUnlessTheSignIsShownAndTheStatusKnown() {
        // Show must be exactly true: both false and null give no badge.
        assertNull(build(false, CertificateStatus.CERTIFICATED))
        assertNull(build(null, CertificateStatus.CERTIFICATED))
        assertNull(build(true, null))
        assertNull(TenantCertificationBuilder(context).build())
    }
}
