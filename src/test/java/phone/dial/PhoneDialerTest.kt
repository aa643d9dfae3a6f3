/*
 * Checks that dialing opens the system dialer with a tel: URI, adding the scheme only when the
 * number lacks it. The intent is also marked through an extra as a dial made from inside the app.
 */
package phone.dial

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneDialerTest {

    @Test
    fun theDialerOpensWithTheNumberMarkedAsTheProgramsOwnDial() {
        val app = RuntimeEnvironment.getApplication()
        PhoneDialer.dialNumber(app, "10086")
        val first = shadowOf(app).nextStartedActivity
        // The number already carries the scheme, so it is kept as is rather than prefixed twice.
        PhoneDialer.dialNumber(app, "tel:10010")
        val second = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, first.action)
        assertEquals("tel:10086", first.dataString)
        assertEquals("tel:10010", second.dataString)
        // The dial is started from the application context rather than an activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((first.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
        assertTrue(first.getBooleanExtra(com.obralix.lark.emm.impl.clipboard.utils.EXTRA_DIAL_INTERNAL, false))
    }
}
