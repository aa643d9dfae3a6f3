/*
 * Checks the timezone request header built from the device's raw offset and from per-project zones
 * stored under name or key. The switch kept in the user store gates the project zone. Stored
 * values are in seconds, and the header joins its parts with slashes. The stores are global, so an
 * entry written in one step is still there for the next.
 */
package timezone

import app.zaltaza.rust.ZaltazaRustManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimezoneHeadersTest {
    /**
     * rawOffset is in milliseconds, and dividing by 1000 gives seconds, the unit of stored values
     * such as 3600.
     */
    private val device = TimeZone.getDefault().rawOffset / 1000
    private val header = "x-zaltaza-timezone"

    @Test
    fun untilTheSwitchIsOnOnlyTheDeviceZoneIsSent() {
        ZaltazaRustManager.getGlobalSpStore().setLong("timezone_for_name_crm", 3600)
        // The switch is never set in this test, so despite a stored zone for crm, only the device
        // offset appears, twice.
        assertEquals("$device/$device", TimezoneHeaders.resolveHeaders("https://app/?parentUrl=%2Fcrm%2Fhome", "crm", "")[header])
    }

    @Test
    fun aProjectZoneFoundByKeyThenByNameLeadsTheHeader() {
        ZaltazaRustManager.getUserKvStore().setBoolean("timezone_enable_cache", true)
        ZaltazaRustManager.getGlobalSpStore().setLong("timezone_for_name_crm", 3600)
        // The name argument is "other", yet 3600 comes back. The crm match can only come from the
        // parentUrl, which decodes to /crm/home.
        assertEquals("3600/$device/3600", TimezoneHeaders.resolveHeaders("https://app/?parentUrl=%2Fcrm%2Fhome", "other", "")[header])
        ZaltazaRustManager.getGlobalSpStore().setLong("timezone_for_key_p-7", 7200)
        // For crm, the key entry of 7200 wins over the name entry of 3600.
        assertEquals("7200/$device/7200", TimezoneHeaders.getProjectHeaders("crm", "p-7")[header])
        // With a parentUrl of /workbench, the crm argument finds no zone, so the URL decides over
        // the name passed in.
        assertEquals("$device/$device", TimezoneHeaders.resolveHeaders("https://app/?parentUrl=%2Fworkbench", "crm", "")[header])
    }

    @Test
    fun theServiceCacheKeyIsThisProductsOwn() {
        ZaltazaRustManager.getProjectKvStore().setString("project_service_name2key(zaltaza)_search", "svc-key")
        // The stored cache key's name embeds the product name and the service, and the lookup by
        // service returns its value.
        assertEquals("svc-key", ProjectServiceCacheKey.getServiceCacheKey("search"))
    }
}
