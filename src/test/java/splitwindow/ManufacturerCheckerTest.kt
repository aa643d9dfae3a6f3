/*
 * Checks that ManufacturerChecker compares Build.MANUFACTURER, set here through Robolectric's
 * ShadowBuild, without regard to case. Upper, lower and mixed case each match their own check and
 * fail the others.
 */
package splitwindow

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ManufacturerCheckerTest {
    @Test
    fun theManufacturerMatchesWithoutCase() {
        ShadowBuild.setManufacturer("HUAWEI")
        assertTrue(ManufacturerChecker.isHuawei())
        assertFalse(ManufacturerChecker.isOppo())
        ShadowBuild.setManufacturer("oppo")
        assertTrue(ManufacturerChecker.isOppo())
        assertFalse(ManufacturerChecker.isXiaomi())
        ShadowBuild.setManufacturer("XiaoMi")
        assertTrue(ManufacturerChecker.isXiaomi())
        assertFalse(ManufacturerChecker.isHuawei())
    }
}
