/*
 * Checks toJson of the thermal data record, which holds one callback reading, one query reading,
 * per-core CPU snapshots and boolean meeting flags. A missing temperature or cpu level is written
 * as 0, while a missing network level or a null callback reading leaves its keys out. Flags become
 * the strings true or false.
 */
package thermal.sdk

import com.ss.android.vc.meeting.module.receiver.manufacturethermal.ThermalLevelSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VivoThermalDataTest {
    private fun data(callback: SdkInfo?) = VivoThermalData(
        "callback", callback, SdkInfo(null, 3, null), 2,
        listOf(ThermalLevelSnapshot(0, 1_800_000, 2_400_000), ThermalLevelSnapshot(1, 900_000, 2_400_000)),
        0.4, 51.5, 38.0, "gallery", true, false, false, true, false, false, false
    )

    @Test
    fun aReadingIsReportedWithFlagsAsTextAndCoresJoined() {
        val json = data(SdkInfo(44.5, null)).toJson()
        assertEquals(44.5, json.getDouble("callback_sys_temperature"), 0.0)
        assertEquals(0, json.getInt("callback_cpu_level"))
        assertEquals(0, json.getInt("query_sys_temperature"))
        assertEquals(3, json.getInt("query_cpu_level"))
        assertFalse(json.has("query_network_level"))
        assertEquals("true", json.getString("is_sharing"))
        // Each snapshot is written as first:second/third, and the snapshots are joined with #.
        assertEquals("0:1800000/2400000#1:900000/2400000", json.getString("cpu_info_list"))
        assertFalse(data(null).toJson().has("callback_sys_temperature"))
    }
}
