/*
 * Checks that TenantCodeInputFilter.accepts allows an empty string or any mix of letters and
 * digits, and refuses a hyphen or a space.
 */
package passport.tenantcode

import com.ss.lark.android.passport.biz.compat.v2.featurec.model.JoinTenantCodeInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TenantCodeInputFilterTest {
    @Test
    fun theCodeFieldTakesLettersAndDigitsOnly() {
        val filter = TenantCodeInputFilter(MyAiModule(), JoinTenantCodeInfo())
        assertTrue(filter.accepts("AB12cd"))
        assertTrue(filter.accepts(""))
        assertFalse(filter.accepts("AB-12"))
        assertFalse(filter.accepts("ab 1"))
    }
}
