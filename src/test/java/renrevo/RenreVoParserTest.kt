/*
 * Checks RenreVoParser.toRenreVo, which turns a scene code string into a DriveRenreVo business.
 * Listed codes, including the "26_local" form, map to their business. Anything else maps to
 * UNKNOWN.
 */
package renrevo

import com.bytedance.lark.pb.space.drive.v1.DriveRenreVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RenreVoParserTest {
    @Test
    fun sceneCodesMapToTheirBusiness() {
        assertEquals(DriveRenreVo.DriveRenreVo_CCM, RenreVoParser.toRenreVo("44"))
        assertEquals(DriveRenreVo.DriveRenreVo_BASE, RenreVoParser.toRenreVo("26_local"))
        assertEquals(DriveRenreVo.DriveRenreVo_IM, RenreVoParser.toRenreVo("1003"))
    }

    @Test
    fun emptyPaddedOrUnlistedCodesAreUnknown() {
        assertEquals(DriveRenreVo.DriveRenreVo_UNKNOWN, RenreVoParser.toRenreVo(null))
        assertEquals(DriveRenreVo.DriveRenreVo_UNKNOWN, RenreVoParser.toRenreVo(""))
        // Leading spaces are not trimmed, so " 10" falls to UNKNOWN just like null and empty
        // input.
        assertEquals(DriveRenreVo.DriveRenreVo_UNKNOWN, RenreVoParser.toRenreVo(" 10"))
    }
}
