/*
 * Tests how QuotaWindowHelper maps quota result types to a limit-window label. The plain and
 * masked 7-day results both give 7d, and the plain and masked 5-hour results both give 5h. Every
 * other result gives an empty string. normalizeLimitType keeps only those labels, so an unknown
 * value such as 30d, or null, becomes empty.
 */
package quota.event

import com.ss.android.lark.mm.module.detail.quota.model.CheckQuotaResultType
import org.junit.Assert.assertEquals
import org.junit.Test

class QuotaWindowHelperTest {

    @Test
    fun windowLimitsMapToTheirWindowAndOthersToNone() {
        assertEquals("7d", QuotaWindowHelper.getLimitType(CheckQuotaResultType.WindowLimited7D))
        assertEquals("7d", QuotaWindowHelper.getLimitType(CheckQuotaResultType.MaskWindowLimited7D))
        assertEquals("5h", QuotaWindowHelper.getLimitType(CheckQuotaResultType.WindowLimited5H))
        assertEquals("5h", QuotaWindowHelper.getLimitType(CheckQuotaResultType.MaskWindowLimited5H))
        assertEquals("", QuotaWindowHelper.getLimitType(CheckQuotaResultType.Upgrade))
        assertEquals("7d", QuotaWindowHelper.normalizeLimitType("7d"))
        assertEquals("", QuotaWindowHelper.normalizeLimitType("30d"))
        assertEquals("", QuotaWindowHelper.normalizeLimitType(null))
    }
}
